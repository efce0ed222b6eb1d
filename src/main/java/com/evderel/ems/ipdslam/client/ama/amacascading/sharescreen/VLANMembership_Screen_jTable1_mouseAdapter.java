/*
 * Sends each mouse click to jTable1_mouseClicked of the wrapped VlanMembership; other mouse events
 * fall to the empty MouseAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANMembership_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private VlanMembership adaptee;
  VLANMembership_Screen_jTable1_mouseAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
