/*
 * Forwards key-release events from the Commit button to the screen's commitBtn_keyReleased, where
 * a released Enter clicks the button if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_commitBtn_keyAdapter extends KeyAdapter {
  private RemoteCPEManagement_Screen adaptee;
  RemoteCPEManagement_Screen_commitBtn_keyAdapter(RemoteCPEManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
