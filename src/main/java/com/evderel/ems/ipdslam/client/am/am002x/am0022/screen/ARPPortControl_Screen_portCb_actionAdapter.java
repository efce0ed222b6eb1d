/*
 * Forwards action events from the ARP port control screen's portCb combo box to its
 * portCb_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_portCb_actionAdapter implements java.awt.event.ActionListener {
  ARPPortControl_Screen adaptee;

  ARPPortControl_Screen_portCb_actionAdapter(ARPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.portCb_actionPerformed(e);
  }
}
