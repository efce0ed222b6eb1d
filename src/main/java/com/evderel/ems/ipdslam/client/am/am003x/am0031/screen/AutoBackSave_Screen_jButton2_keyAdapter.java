/*
 * Forwards key releases on the Submit button to jButton2_keyReleased, which clicks the button when
 * Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AutoBackSave_Screen_jButton2_keyAdapter extends KeyAdapter {
  AutoBackSave_Screen adaptee;

  AutoBackSave_Screen_jButton2_keyAdapter(AutoBackSave_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton2_keyReleased(e);
  }
}
