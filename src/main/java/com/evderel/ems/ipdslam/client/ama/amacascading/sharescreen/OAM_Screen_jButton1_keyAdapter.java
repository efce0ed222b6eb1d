/*
 * Forwards key presses on the OAM Test button to OAMTest.jButton1_keyPressed, which acts only on
 * the Enter key.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OAM_Screen_jButton1_keyAdapter extends java.awt.event.KeyAdapter {
  private OAMTest adaptee;

  OAM_Screen_jButton1_keyAdapter(OAMTest adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jButton1_keyPressed(e);
  }
}
