/*
 * Forwards each key release it receives to exportBtn_keyReleased on the RelayInputList_Screen
 * given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RelayInputList_Screen_exportBtn_keyAdapter extends KeyAdapter {
  RelayInputList_Screen adaptee;

  RelayInputList_Screen_exportBtn_keyAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
