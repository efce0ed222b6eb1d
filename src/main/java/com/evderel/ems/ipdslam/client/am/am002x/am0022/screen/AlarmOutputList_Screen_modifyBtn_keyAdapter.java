/*
 * Forwards key releases on the modify button to the owning screen's handler, keeping the adapter
 * free of logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
  AlarmOutputList_Screen adaptee;

  AlarmOutputList_Screen_modifyBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    // Presses and typed keys are not forwarded; only the release triggers the screen.
    adaptee.modifyBtn_keyReleased(e);
  }
}
