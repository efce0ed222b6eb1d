/*
 * Sends each key-release event to exportBtn_keyReleased on the stored AlarmDefinitionList_Screen;
 * every key code is forwarded, and the screen decides which ones matter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_exportBtn_keyAdapter extends KeyAdapter {
  AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_exportBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
