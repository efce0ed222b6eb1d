/*
 * Forwards key releases to modifyBtn_keyReleased on the stored AlarmDefinitionList_Screen; pressed
 * and typed key events stay unhandled through KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
  AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_modifyBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.modifyBtn_keyReleased(e);
  }
}
