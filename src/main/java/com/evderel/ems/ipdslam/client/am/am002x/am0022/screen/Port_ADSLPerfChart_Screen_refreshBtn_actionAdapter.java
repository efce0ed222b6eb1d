/*
 * Forwards action events to refreshBtn_actionPerformed on the xDSLPortPerfChart_Screen given to
 * the constructor, passing each event through unchanged and keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter implements ActionListener
{
  xDSLPortPerfChart_Screen adaptee;

  Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(xDSLPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }


}
