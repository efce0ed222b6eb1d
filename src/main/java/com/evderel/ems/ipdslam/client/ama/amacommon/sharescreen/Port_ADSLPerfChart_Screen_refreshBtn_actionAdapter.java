/*
 * Forwards action events from the refreshBtn button to LinePfmcMonitor.refreshBtn_actionPerformed,
 * passing the event unchanged and holding only the monitor reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter implements ActionListener
{
  LinePfmcMonitor adaptee;

  Port_ADSLPerfChart_Screen_refreshBtn_actionAdapter(LinePfmcMonitor adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
