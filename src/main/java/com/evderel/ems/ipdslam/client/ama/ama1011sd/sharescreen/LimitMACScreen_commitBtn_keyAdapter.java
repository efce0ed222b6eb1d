/*
 * Passes key presses on the Commit button to LimitMACScreen, which commits only on Enter while
 * that button is focused and enabled.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_commitBtn_keyAdapter extends KeyAdapter {
  private LimitMACScreen adaptee;
  LimitMACScreen_commitBtn_keyAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
