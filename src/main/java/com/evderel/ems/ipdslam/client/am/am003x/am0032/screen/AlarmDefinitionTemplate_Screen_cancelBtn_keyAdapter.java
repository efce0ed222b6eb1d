/*
 * Passes each key release it receives to AlarmDefinitionTemplate_Screen.cancelBtn_keyReleased,
 * while key presses and typed keys fall to KeyAdapter's empty default methods and do nothing at
 * all.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter extends KeyAdapter {
  AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }

}
