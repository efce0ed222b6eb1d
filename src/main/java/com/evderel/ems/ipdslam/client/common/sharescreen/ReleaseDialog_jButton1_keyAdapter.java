/*
 * Forwards key presses on the OK button to ReleaseDialog.jButton1_keyPressed, which closes the
 * dialog on Enter; other KeyAdapter callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseDialog_jButton1_keyAdapter extends KeyAdapter {
  private ReleaseDialog adaptee;
  ReleaseDialog_jButton1_keyAdapter(ReleaseDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jButton1_keyPressed(e);
  }
}
