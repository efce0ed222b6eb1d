/*
 * Passes every key release it receives, unchanged, to cancelBtn_keyReleased on the
 * xDSLLoopMonitor_Screen instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_cancelBtn_keyAdapter extends KeyAdapter {
  xDSLLoopMonitor_Screen adaptee;

  xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }
}
