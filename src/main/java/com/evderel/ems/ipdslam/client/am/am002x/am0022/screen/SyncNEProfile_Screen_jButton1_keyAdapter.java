/*
 * Forwards key releases on jButton1 to SyncNEProfile_Screen.jButton1_keyReleased; key presses and
 * typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SyncNEProfile_Screen_jButton1_keyAdapter extends KeyAdapter {
  SyncNEProfile_Screen adaptee;

  SyncNEProfile_Screen_jButton1_keyAdapter(SyncNEProfile_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
