/*
 * Passes each action event straight to TrunkPortPerfChart_Screen.refreshBtn_actionPerformed, so
 * the screen keeps the handler while this class only routes the event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortBridgePerf_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  
  TrunkPortPerfChart_Screen adaptee;

  PortBridgePerf_refreshBtn_actionAdapter(TrunkPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
