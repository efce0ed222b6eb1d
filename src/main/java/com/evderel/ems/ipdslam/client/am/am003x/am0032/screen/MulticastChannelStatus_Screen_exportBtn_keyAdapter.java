/*
 * Forwards key releases on the Export button to the screen's exportBtn_keyReleased, which turns
 * Enter on an enabled button into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MulticastChannelStatus_Screen_exportBtn_keyAdapter extends KeyAdapter {
  MulticastChannelStatus_Screen adaptee;

  MulticastChannelStatus_Screen_exportBtn_keyAdapter(
      MulticastChannelStatus_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
