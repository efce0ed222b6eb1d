/*
 * Sends each key release to exportBtn_keyReleased on the AlarmDefinitionTemplate_Screen held since
 * construction; every key code is passed on, and the screen decides what to act on.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter extends KeyAdapter {
  AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
