/*
 * Passes key releases on the component it is added to into
 * ADSLProfileTemplate_Screen.refreshBtn_keyReleased; other key events keep KeyAdapter's empty
 * handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  ADSLProfileTemplate_Screen adaptee;

  ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
