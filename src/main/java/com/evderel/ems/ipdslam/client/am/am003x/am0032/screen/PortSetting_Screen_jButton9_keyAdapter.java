/*
 * Passes each key release to PortSetting_Screen.jButton9_keyReleased; key presses and typed keys
 * fall through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton9_keyAdapter extends java.awt.event.KeyAdapter {
  PortSetting_Screen adaptee;

  PortSetting_Screen_jButton9_keyAdapter(PortSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
      adaptee.jButton9_keyReleased(e);
  }
}
