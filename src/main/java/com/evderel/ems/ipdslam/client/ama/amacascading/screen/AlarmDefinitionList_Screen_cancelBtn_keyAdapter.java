/*
 * Forwards each key-release event from the component it is registered on to cancelBtn_keyReleased
 * on the AlarmDefinitionList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_cancelBtn_keyAdapter extends KeyAdapter {
   AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_cancelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }
}
