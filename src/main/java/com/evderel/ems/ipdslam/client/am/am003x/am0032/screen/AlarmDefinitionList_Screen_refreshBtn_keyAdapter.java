/*
 * Passes each key release it receives to AlarmDefinitionList_Screen.refreshBtn_keyReleased, while
 * key presses and typed keys fall to KeyAdapter's empty default methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
