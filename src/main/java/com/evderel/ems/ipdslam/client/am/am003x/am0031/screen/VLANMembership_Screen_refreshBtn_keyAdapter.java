/*
 * Forwards key releases on the refresh button to VLANMembership_Screen's refreshBtn_keyReleased,
 * alongside the separate action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANMembership_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANMembership_Screen adaptee;

  VLANMembership_Screen_refreshBtn_keyAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Only releases are passed on, so holding a key down triggers the screen's handler once, at
   * release.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
