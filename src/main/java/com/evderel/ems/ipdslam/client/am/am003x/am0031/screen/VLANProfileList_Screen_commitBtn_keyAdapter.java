/*
 * Forwards key releases on the commit button to VLANProfileList_Screen's commitBtn_keyReleased,
 * separate from its action events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANProfileList_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_commitBtn_keyAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Only the release is forwarded, so the screen sees one call per key stroke, not per press.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
