/*
 * Forwards each key release on the Export button to jButton1_keyReleased on the given screen, so
 * releasing Enter clicks the button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

  class PortDSLCurrentPM_Screen_jButton1_keyAdapter extends KeyAdapter {
  PortDSLCurrentPM_Screen adaptee;
  PortDSLCurrentPM_Screen_jButton1_keyAdapter(PortDSLCurrentPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
