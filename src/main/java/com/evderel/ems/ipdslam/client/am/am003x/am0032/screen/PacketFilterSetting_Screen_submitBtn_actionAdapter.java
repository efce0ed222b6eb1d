/*
 * Relays every action event from its source to
 * PacketFilterSetting_Screen.submitBtn_actionPerformed, calling the screen instance supplied at
 * construction and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_submitBtn_actionAdapter implements ActionListener {
  private PacketFilterSetting_Screen adaptee;
  PacketFilterSetting_Screen_submitBtn_actionAdapter(PacketFilterSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
