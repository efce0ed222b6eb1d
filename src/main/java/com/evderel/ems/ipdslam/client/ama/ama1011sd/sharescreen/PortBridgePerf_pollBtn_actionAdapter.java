/*
 * Action listener that forwards each action event to pollBtn_actionPerformed on the
 * PortPfmcMonitor it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_pollBtn_actionAdapter implements ActionListener {
  private PortPfmcMonitor adaptee;
  PortBridgePerf_pollBtn_actionAdapter(PortPfmcMonitor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.pollBtn_actionPerformed(e);
  }
}
