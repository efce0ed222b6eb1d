/*
 * Sends every mouse click on jTable1 to VlanMembership.jTable1_mouseClicked; the adapter itself
 * does not filter by click count or button.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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
