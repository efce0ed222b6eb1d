/*
 * Forwards each key release on the screen's Check button to jButton3_keyReleased, where Enter
 * triggers a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class CheckNESNMPConnection_Screen_jButton3_keyAdapter extends java.awt.event.KeyAdapter {
  CheckNESNMPConnection_Screen adaptee;

  CheckNESNMPConnection_Screen_jButton3_keyAdapter(CheckNESNMPConnection_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jButton3_keyReleased(e);
  }
}
