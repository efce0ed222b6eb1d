/*
 * Forwards action events from the panel's Close button to jButton1_actionPerformed, which hides
 * the window holding the panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter implements ActionListener {
  xDSLHistoryPerfChart_Screen2 adaptee;
  xDSLHistoryPerfChart_Screen2_jButton1_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
