/*
 * Key listener that passes each key release it receives to exportBtn_keyReleased on the
 * PortDSLHistoryPM_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class PortDSLHistoryPM_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
  PortDSLHistoryPM_Screen adaptee;

  PortDSLHistoryPM_Screen_exportBtn_keyAdapter(PortDSLHistoryPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
