/*
 * Key listener that passes each key release it receives to refreshBtn_keyReleased on the
 * PortDSLCurrentPM3_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
  PortDSLCurrentPM3_Screen adaptee;

  PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM3_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
