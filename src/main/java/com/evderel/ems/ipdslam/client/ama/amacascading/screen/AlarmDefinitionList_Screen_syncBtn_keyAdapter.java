/*
 * Relays key releases to syncBtn_keyReleased on the AlarmDefinitionList_Screen given to the
 * constructor; other key callbacks remain KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_syncBtn_keyAdapter extends KeyAdapter {
   private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_syncBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.syncBtn_keyReleased(e);
  }
}
