/*
 * Forwards key releases on jButton4 to SyncNEProfile_Screen.jButton4_keyReleased; key presses and
 * typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SyncNEProfile_Screen_jButton4_keyAdapter extends KeyAdapter {
  SyncNEProfile_Screen adaptee;

  SyncNEProfile_Screen_jButton4_keyAdapter(SyncNEProfile_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton4_keyReleased(e);
  }
}
