/*
 * Passes every key release on xDSLLoopMonitorChart's Close button to jButton1_keyReleased, which
 * turns Enter into a button click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitorChart_jButton1_keyAdapter extends KeyAdapter {
  xDSLLoopMonitorChart adaptee;
  
  xDSLLoopMonitorChart_jButton1_keyAdapter(xDSLLoopMonitorChart adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jButton1_keyReleased(e);
  }
}
