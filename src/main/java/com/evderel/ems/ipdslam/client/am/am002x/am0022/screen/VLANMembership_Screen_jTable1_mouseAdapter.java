/*
 * Forwards mouse clicks to jTable1_mouseClicked on the stored membership screen; other mouse
 * events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANMembership_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private VLANMembership_Screen adaptee;
  VLANMembership_Screen_jTable1_mouseAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    // The click count is not checked here.
    adaptee.jTable1_mouseClicked(e);
  }
}
