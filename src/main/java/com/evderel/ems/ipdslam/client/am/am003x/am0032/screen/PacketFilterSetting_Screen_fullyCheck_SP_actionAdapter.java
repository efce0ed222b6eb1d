/*
 * Forwards each action event from the component it is registered on to
 * PacketFilterSetting_Screen.fullyCheck_SP_actionPerformed, using the screen instance passed to
 * the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_fullyCheck_SP_actionAdapter implements ActionListener {
  private PacketFilterSetting_Screen adaptee;
  PacketFilterSetting_Screen_fullyCheck_SP_actionAdapter(PacketFilterSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fullyCheck_SP_actionPerformed(e);
  }
}
