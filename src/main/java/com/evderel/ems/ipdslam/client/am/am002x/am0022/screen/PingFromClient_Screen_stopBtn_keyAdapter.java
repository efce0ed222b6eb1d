/*
 * Passes key releases on the Stop button to stopBtn_keyReleased, where releasing Enter clicks Stop
 * while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_stopBtn_keyAdapter extends KeyAdapter {
  PingFromClient_Screen adaptee;
  PingFromClient_Screen_stopBtn_keyAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.stopBtn_keyReleased(e);
  }
}
