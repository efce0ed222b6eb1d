/*
 * Passes every key press on a UserConf refresh button to its refreshBtn_keyPressed method; the
 * listener only holds the target and delegates to it.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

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
