/*
 * Mouse listener that forwards only click events on a VLANMembership_Screen table to that screen's
 * jTable1_mouseClicked.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class VLANMembership_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
  private VLANMembership_Screen adaptee;

  VLANMembership_Screen_jTable1_mouseAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Press, release, enter and exit events keep MouseAdapter's empty defaults; the screen can read
   * the click count from the event.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
