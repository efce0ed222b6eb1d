/*
 * Relays each key-release event to okBtn_keyReleased on the AlarmDefinitionList_Screen fixed at
 * construction; the event passes through unchanged, whatever key produced it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_okBtn_keyAdapter extends KeyAdapter {
   AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_okBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.okBtn_keyReleased(e);
  }
}
