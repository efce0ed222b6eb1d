/*
 * Forwards key-release events to cancelBtn_keyReleased on the stored
 * AlarmDefinitionTemplate_Screen; key presses and typed keys are ignored through KeyAdapter's
 * empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
