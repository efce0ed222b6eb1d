/*
 * Receives key releases on the Close button and hands them to the panel, where Enter triggers a
 * click. Other key events use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter
    extends KeyAdapter {
  xDSLHistoryPerfChart_Screen2 adaptee;

  xDSLHistoryPerfChart_Screen2_jButton1_keyAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent ev) {
    adaptee.jButton1_keyReleased(ev);
  }
}
