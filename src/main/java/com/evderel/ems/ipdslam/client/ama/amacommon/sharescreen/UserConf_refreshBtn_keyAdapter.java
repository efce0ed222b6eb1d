/*
 * Forwards key presses to UserConf.refreshBtn_keyPressed; released and typed keys keep
 * KeyAdapter's empty handlers, so only presses are handled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserConf_refreshBtn_keyAdapter extends KeyAdapter {
  private UserConf adaptee;

  UserConf_refreshBtn_keyAdapter(UserConf adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
