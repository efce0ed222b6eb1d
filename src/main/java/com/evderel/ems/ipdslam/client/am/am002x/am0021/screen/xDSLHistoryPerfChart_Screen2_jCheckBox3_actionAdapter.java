/*
 * Forwards every action event it receives to
 * xDSLHistoryPerfChart_Screen2.jCheckBox3_actionPerformed, so the handling stays in the screen
 * object passed at construction and nothing is decided here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox3_actionAdapter implements ActionListener {
  xDSLHistoryPerfChart_Screen2 adaptee;
  xDSLHistoryPerfChart_Screen2_jCheckBox3_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}
