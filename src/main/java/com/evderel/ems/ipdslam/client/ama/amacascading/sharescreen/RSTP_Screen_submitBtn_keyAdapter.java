/*
 * Forwards key releases on the submit button to the screen's submitBtn_keyReleased handler,
 * passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_submitBtn_keyAdapter extends KeyAdapter {
  RSTP_Screen adaptee;

  RSTP_Screen_submitBtn_keyAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
