/*
 * Forwards mouse clicks on the ARP port control screen's jTable1 to its jTable1_mouseClicked
 * handler; other mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ARPPortControl_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
  private ARPPortControl_Screen adaptee;
  ARPPortControl_Screen_jTable1_mouseAdapter(ARPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
