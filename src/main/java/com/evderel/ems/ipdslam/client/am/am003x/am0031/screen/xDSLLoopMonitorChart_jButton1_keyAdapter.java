/*
 * Forwards key releases on the chart panel's Close button to jButton1_keyReleased, which turns an
 * Enter release into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
