/*
 * Forwards action events from the pollBtn2 button to ChannelPfmcMonitor.pollBtn2_actionPerformed,
 * passing the event unchanged and holding only the monitor reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLChannelPerf_Screen_pollBtn2_actionAdapter implements ActionListener {
  ChannelPfmcMonitor adaptee;

  Port_ADSLChannelPerf_Screen_pollBtn2_actionAdapter(ChannelPfmcMonitor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.pollBtn2_actionPerformed(e);
  }
}
