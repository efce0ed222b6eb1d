/*
 * Passes key releases on the Export button to LACPStatus_Screen.exportBtn_keyReleased, which
 * clicks the button on Enter when it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPStatus_Screen_exportBtn_keyAdapter extends KeyAdapter {
  LACPStatus_Screen adaptee;

  LACPStatus_Screen_exportBtn_keyAdapter(LACPStatus_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
