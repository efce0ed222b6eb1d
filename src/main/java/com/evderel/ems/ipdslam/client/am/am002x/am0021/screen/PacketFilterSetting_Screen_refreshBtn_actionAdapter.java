/*
 * Forwards each ActionEvent, unchanged, to refreshBtn_actionPerformed on the
 * PacketFilterSetting_Screen it is given.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilterSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
  /**
   * This is the screen that receives every event; it is set once, in the constructor.
   */
  private PacketFilterSetting_Screen adaptee;
  PacketFilterSetting_Screen_refreshBtn_actionAdapter(PacketFilterSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
