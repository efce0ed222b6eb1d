/*
 * Forwards each key-release event, whatever key produced it, to okBtn_keyReleased on the
 * AlarmDefinitionTemplate_Screen given to the constructor, leaving any key filtering to that
 * screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_okBtn_keyAdapter extends KeyAdapter {
  AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_okBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.okBtn_keyReleased(e);
  }
}
