/*
 * Forwards each action event from its source component to
 * PacketFilterSetting_Screen.knownCb_Filter_actionPerformed, using the screen given to the
 * constructor as the single target.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_knownCb_Filter_actionAdapter implements ActionListener {
  private PacketFilterSetting_Screen adaptee;
  PacketFilterSetting_Screen_knownCb_Filter_actionAdapter(PacketFilterSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.knownCb_Filter_actionPerformed(e);
  }
}
