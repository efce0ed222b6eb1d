/*
 * Relays clicks on the second checkbox, STUC SESs, to the panel, which adds or removes series 1
 * and redraws the chart.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter implements ActionListener {
  xDSLHistoryPerfChart_Screen2 adaptee;
  xDSLHistoryPerfChart_Screen2_jCheckBox2_actionAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox2_actionPerformed(e);
  }
}
