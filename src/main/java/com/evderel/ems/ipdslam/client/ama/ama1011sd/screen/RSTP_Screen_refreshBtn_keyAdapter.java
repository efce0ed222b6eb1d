/*
 * Overrides only keyReleased, handing it to refreshBtn_keyReleased on the stored RSTP_Screen; all
 * other key events go to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  RSTP_Screen adaptee;

  RSTP_Screen_refreshBtn_keyAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
