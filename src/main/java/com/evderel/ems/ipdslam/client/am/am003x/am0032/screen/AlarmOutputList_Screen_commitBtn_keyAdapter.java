/*
 * Passes each key release it receives to AlarmOutputList_Screen.commitBtn_keyReleased, while key
 * presses and typed keys fall to KeyAdapter's empty default methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_commitBtn_keyAdapter extends KeyAdapter {
  AlarmOutputList_Screen adaptee;

  AlarmOutputList_Screen_commitBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }

}
