/*
 * Relays key releases on submitBtn to RemoteCPEManagement_Screen.submitBtn_keyReleased, which
 * clicks the button on Enter only while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_submitBtn_keyAdapter extends KeyAdapter {
  private RemoteCPEManagement_Screen adaptee;

  RemoteCPEManagement_Screen_submitBtn_keyAdapter(RemoteCPEManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
