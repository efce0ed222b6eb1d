/*
 * Passes each key release on refreshBtn to RelayInputList_Screen.refreshBtn_keyReleased; other key
 * events fall to KeyAdapter's empty defaults and do nothing at all.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RelayInputList_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  RelayInputList_Screen adaptee;

  RelayInputList_Screen_refreshBtn_keyAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
