/*
 * Forwards key presses to UserConf.deleteBtn_keyPressed; released and typed keys keep KeyAdapter's
 * empty handlers and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_deleteBtn_keyAdapter extends KeyAdapter {
  private UserConf adaptee;

  UserConf_deleteBtn_keyAdapter(UserConf adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.deleteBtn_keyPressed(e);
  }
}
