/*
 * Forwards click events on a VLANProfileList_Screen table to that screen's jTable5_mouseClicked
 * handler, keeping the listener free of logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class VLANProfileList_Screen_jTable5_mouseAdapter extends java.awt.event.MouseAdapter {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_jTable5_mouseAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Press, release and movement events keep MouseAdapter's empty defaults; only clicks reach the
   * screen.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable5_mouseClicked(e);
  }
}
