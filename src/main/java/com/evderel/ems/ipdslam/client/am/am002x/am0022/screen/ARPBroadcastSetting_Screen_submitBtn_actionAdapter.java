/*
 * Forwards action events from the ARP broadcast screen's Submit button to
 * submitBtn_actionPerformed, which confirms and then writes the selected value.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastSetting_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
  private ARPBroadcastSetting_Screen adaptee;
  ARPBroadcastSetting_Screen_submitBtn_actionAdapter(ARPBroadcastSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
