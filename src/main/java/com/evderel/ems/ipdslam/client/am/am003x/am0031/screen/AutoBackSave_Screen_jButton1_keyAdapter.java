/*
 * Forwards key releases on the Refresh button to jButton1_keyReleased, which clicks the button
 * when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AutoBackSave_Screen_jButton1_keyAdapter extends KeyAdapter {
  AutoBackSave_Screen adaptee;

  AutoBackSave_Screen_jButton1_keyAdapter(AutoBackSave_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
