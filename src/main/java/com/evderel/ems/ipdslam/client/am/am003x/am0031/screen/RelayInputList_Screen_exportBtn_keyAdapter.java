/*
 * Passes each key release on exportBtn to RelayInputList_Screen.exportBtn_keyReleased; other key
 * events fall to KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
