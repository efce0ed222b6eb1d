/*
 * Passes each key release it receives to okBtn_keyReleased on the XDSLLineProfile given at
 * construction; that panel is its only state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLineProfile_okBtn_keyAdapter extends KeyAdapter {
  private XDSLLineProfile adaptee;

  XDSLLineProfile_okBtn_keyAdapter(XDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.okBtn_keyReleased(e);
  }
}
