/*
 * Forwards key-release events from jButton1 to jButton1_keyReleased on the given
 * SyncNEProfile_Screen; unlike the action adapters, its adaptee field is package-visible.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
