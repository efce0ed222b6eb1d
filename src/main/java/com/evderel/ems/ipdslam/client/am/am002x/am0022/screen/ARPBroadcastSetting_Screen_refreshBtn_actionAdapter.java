/*
 * Forwards action events from the ARP broadcast screen's Refresh button to
 * refreshBtn_actionPerformed, which starts a new background query of the setting.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  private ARPBroadcastSetting_Screen adaptee;
  ARPBroadcastSetting_Screen_refreshBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
