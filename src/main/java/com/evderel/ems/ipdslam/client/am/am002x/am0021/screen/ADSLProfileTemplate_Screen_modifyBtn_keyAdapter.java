/*
 * Forwards only key releases to the template screen's modifyBtn_keyReleased method; key presses
 * and typed keys keep KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_modifyBtn_keyAdapter extends KeyAdapter {
  ADSLProfileTemplate_Screen adaptee;

  ADSLProfileTemplate_Screen_modifyBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.modifyBtn_keyReleased(e);
  }
}
