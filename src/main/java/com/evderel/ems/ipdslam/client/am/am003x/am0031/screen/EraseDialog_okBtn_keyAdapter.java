/*
 * Passes key-release events to EraseDialog.okBtn_keyReleased; all other key events keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EraseDialog_okBtn_keyAdapter extends KeyAdapter {

  EraseDialog adaptee;

  EraseDialog_okBtn_keyAdapter(EraseDialog ad) {
    adaptee = ad;
  }
  public void keyReleased(KeyEvent ke) {
    adaptee.okBtn_keyReleased(ke);
  }
}
