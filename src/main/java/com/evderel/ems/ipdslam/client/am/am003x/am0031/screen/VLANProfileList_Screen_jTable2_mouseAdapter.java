/*
 * Mouse listener forwarding click events on a VLANProfileList_Screen table to the screen's
 * jTable2_mouseClicked handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class VLANProfileList_Screen_jTable2_mouseAdapter extends java.awt.event.MouseAdapter {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_jTable2_mouseAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Passes the event unchanged, so the screen reads the click position and count from it.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable2_mouseClicked(e);
  }
}
