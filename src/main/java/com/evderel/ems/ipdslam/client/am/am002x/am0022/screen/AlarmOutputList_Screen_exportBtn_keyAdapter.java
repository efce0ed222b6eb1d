/*
 * Forwards key releases on the export button to the owning screen's handler, so all of the logic
 * stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_exportBtn_keyAdapter extends KeyAdapter {
  AlarmOutputList_Screen adaptee;

  AlarmOutputList_Screen_exportBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    // Only releases are forwarded; key presses and typed keys fall through to KeyAdapter's empty
    // defaults.
    adaptee.exportBtn_keyReleased(e);
  }
}
