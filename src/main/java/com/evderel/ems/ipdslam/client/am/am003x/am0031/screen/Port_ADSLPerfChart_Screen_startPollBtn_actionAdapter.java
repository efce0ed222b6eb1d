/*
 * Forwards each action event to startPollBtn_actionPerformed of the screen it holds, which has the
 * type xDSLPortPerfChart_Screen and is set by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter implements ActionListener {
  xDSLPortPerfChart_Screen adaptee;

  Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.startPollBtn_actionPerformed(e);
  }
}
