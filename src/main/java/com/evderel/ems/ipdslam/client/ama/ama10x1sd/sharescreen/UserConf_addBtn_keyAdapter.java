/*
 * Passes every key press on a UserConf add button to its addBtn_keyPressed method; the listener
 * only holds the target and delegates.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_addBtn_keyAdapter extends KeyAdapter {
  private UserConf adaptee;

  UserConf_addBtn_keyAdapter(UserConf adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.addBtn_keyPressed(e);
  }
}
