/*
 * Sends key releases to refreshBtn_keyReleased on the stored AlarmDefinitionList_Screen, while key
 * presses and typed keys fall to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_refreshBtn_keyAdapter extends KeyAdapter {
   AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_refreshBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
