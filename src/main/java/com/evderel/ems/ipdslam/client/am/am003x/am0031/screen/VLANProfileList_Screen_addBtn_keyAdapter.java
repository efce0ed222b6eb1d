/*
 * Key listener passing only key releases on the add button to VLANProfileList_Screen's
 * addBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class VLANProfileList_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
  VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_addBtn_keyAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Pressed and typed key events keep KeyAdapter's empty defaults and never reach the screen.
   */
  public void keyReleased(KeyEvent e) {
    adaptee.addBtn_keyReleased(e);
  }
}
