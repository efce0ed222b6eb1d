/*
 * Forwards key releases, not presses, to RSTP_Screen.commitBtn_keyReleased; pressed and typed
 * events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_commitBtn_keyAdapter extends KeyAdapter {
  RSTP_Screen adaptee;

  RSTP_Screen_commitBtn_keyAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
