/*
 * Forwards only key releases to the list screen's modifyBtn_keyReleased method; key presses and
 * typed keys reach KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
  private ADSLProfileList_Screen adaptee;

  ADSLProfileList_Screen_modifyBtn_keyAdapter(ADSLProfileList_Screen ex) {
    this.adaptee = ex;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.modifyBtn_keyReleased(e);
  }
}
