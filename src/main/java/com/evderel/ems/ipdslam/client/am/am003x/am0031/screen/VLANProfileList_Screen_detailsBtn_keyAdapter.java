/*
 * Forwards key releases on the details button to VLANProfileList_Screen's detailsBtn_keyReleased;
 * action events on that button are not handled here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANProfileList_Screen_detailsBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_detailsBtn_keyAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Runs once per released key, whichever key it is; any filtering by key code is up to the
   * screen.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.detailsBtn_keyReleased(e);
  }
}
