/*
 * Key listener that passes each key release it receives to refreshBtn_keyReleased on the
 * PortDSLCurrentPM2_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  PortDSLCurrentPM2_Screen adaptee;

  PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM2_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
