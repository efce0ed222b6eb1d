/*
 * Forwards each action event to startPollBtn_actionPerformed on the xDSLPortPerfChart_Screen
 * passed in at construction. This adapter starts nothing itself and holds no timer.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter implements ActionListener
{
  xDSLPortPerfChart_Screen adaptee;

  Port_ADSLPerfChart_Screen_startPollBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.startPollBtn_actionPerformed(e);
  }
}
