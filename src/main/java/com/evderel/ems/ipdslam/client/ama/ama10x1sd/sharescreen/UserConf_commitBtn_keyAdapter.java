/*
 * Passes every key press on a UserConf commit button to its commitBtn_keyPressed method; the
 * listener only holds the target and delegates.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_commitBtn_keyAdapter extends KeyAdapter {
  private UserConf adaptee;

  UserConf_commitBtn_keyAdapter(UserConf adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
