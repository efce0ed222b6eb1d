/*
 * Forwards action events from the ARP broadcast screen's Commit button to its
 * commitBtn_actionPerformed handler, keeping the listener outside the panel class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_commitBtn_actionAdapter implements ActionListener {
  private ARPBroadcastSetting_Screen adaptee;
    ARPBroadcastSetting_Screen_commitBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
    public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
