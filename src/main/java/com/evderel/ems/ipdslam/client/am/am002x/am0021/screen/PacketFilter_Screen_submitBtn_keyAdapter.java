/*
 * Registered on the Submit button; it forwards key releases to submitBtn_keyReleased, which clicks
 * the button when Enter is released and it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PacketFilter_Screen_submitBtn_keyAdapter extends KeyAdapter {
  private PacketFilter_Screen adaptee;
  PacketFilter_Screen_submitBtn_keyAdapter(PacketFilter_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
