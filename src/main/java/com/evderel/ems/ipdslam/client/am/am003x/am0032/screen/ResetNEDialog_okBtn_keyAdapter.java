/*
 * Key listener for the reset dialog's OK button; each key release goes to okBtn_keyReleased, which
 * turns Enter into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNEDialog_okBtn_keyAdapter extends KeyAdapter{
  ResetNEDialog adaptee;
  ResetNEDialog_okBtn_keyAdapter(ResetNEDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.okBtn_keyReleased(e);
  }
}
