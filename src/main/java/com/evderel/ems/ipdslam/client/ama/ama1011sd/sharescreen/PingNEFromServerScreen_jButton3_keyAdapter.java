/*
 * Key listener for the Ping button that passes every key press to jButton3_keyPressed, which
 * starts a ping on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingNEFromServerScreen_jButton3_keyAdapter extends KeyAdapter {
  private PingNEFromServerScreen adaptee;

  PingNEFromServerScreen_jButton3_keyAdapter(PingNEFromServerScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jButton3_keyPressed(e);
  }
}
