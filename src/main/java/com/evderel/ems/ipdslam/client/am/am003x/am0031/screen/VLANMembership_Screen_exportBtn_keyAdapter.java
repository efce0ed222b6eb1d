/*
 * Key listener that forwards only key releases on the export button to VLANMembership_Screen's
 * exportBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANMembership_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANMembership_Screen adaptee;

  VLANMembership_Screen_exportBtn_keyAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Key presses and typed keys keep KeyAdapter's empty defaults, so only the release reaches the
   * screen.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
