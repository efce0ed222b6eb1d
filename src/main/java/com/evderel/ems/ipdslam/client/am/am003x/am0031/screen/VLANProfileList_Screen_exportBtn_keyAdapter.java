/*
 * Key listener passing key releases on the export button to VLANProfileList_Screen's
 * exportBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANProfileList_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_exportBtn_keyAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Pressed and typed key events are not overridden here, so the screen hears only releases.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
