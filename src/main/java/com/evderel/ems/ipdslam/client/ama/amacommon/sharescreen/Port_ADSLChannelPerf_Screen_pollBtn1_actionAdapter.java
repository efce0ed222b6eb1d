/*
 * Forwards action events from the pollBtn1 button to ChannelPfmcMonitor.pollBtn1_actionPerformed,
 * passing the event unchanged and holding only the monitor reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLChannelPerf_Screen_pollBtn1_actionAdapter implements ActionListener {
  ChannelPfmcMonitor adaptee;

  Port_ADSLChannelPerf_Screen_pollBtn1_actionAdapter(ChannelPfmcMonitor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.pollBtn1_actionPerformed(e);
  }
}
