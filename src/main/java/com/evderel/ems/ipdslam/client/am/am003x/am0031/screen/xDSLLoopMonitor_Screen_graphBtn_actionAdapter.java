/*
 * Passes each action event from the loop monitor screen's graph button to that screen's
 * graphBtn_actionPerformed method, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitor_Screen_graphBtn_actionAdapter implements ActionListener {
  private xDSLLoopMonitor_Screen adaptee;
  xDSLLoopMonitor_Screen_graphBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.graphBtn_actionPerformed(e);
  }
}
