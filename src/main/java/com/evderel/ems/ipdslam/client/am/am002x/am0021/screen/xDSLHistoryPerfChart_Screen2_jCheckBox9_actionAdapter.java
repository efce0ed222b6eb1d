/*
 * Passes every action event to xDSLHistoryPerfChart_Screen2.jCheckBox9_actionPerformed on the
 * stored screen, so this listener only connects the event source to that handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox9_actionAdapter implements ActionListener {
  xDSLHistoryPerfChart_Screen2 adaptee;
  xDSLHistoryPerfChart_Screen2_jCheckBox9_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox9_actionPerformed(e);
  }
}
