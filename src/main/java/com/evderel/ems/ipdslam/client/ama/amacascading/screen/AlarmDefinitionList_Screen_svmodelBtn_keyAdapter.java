/*
 * Forwards each key-release event to svmodelBtn_keyReleased on the AlarmDefinitionList_Screen
 * captured at construction, leaving the choice of which keys count to that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_svmodelBtn_keyAdapter extends KeyAdapter {
   AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.svmodelBtn_keyReleased(e);
  }
}
