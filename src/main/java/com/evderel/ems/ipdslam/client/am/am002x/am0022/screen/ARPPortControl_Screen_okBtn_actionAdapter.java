/*
 * Forwards action events from the ARP port control screen's OK button to that screen's
 * okBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
  private ARPPortControl_Screen adaptee;
  ARPPortControl_Screen_okBtn_actionAdapter(ARPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
