/*
 * Key listener for the Clear button that passes every key press to jButton2_keyPressed, which acts
 * only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingNEFromServerScreen_jButton2_keyAdapter extends KeyAdapter {
  private PingNEFromServerScreen adaptee;

  PingNEFromServerScreen_jButton2_keyAdapter(PingNEFromServerScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jButton2_keyPressed(e);
  }
}
