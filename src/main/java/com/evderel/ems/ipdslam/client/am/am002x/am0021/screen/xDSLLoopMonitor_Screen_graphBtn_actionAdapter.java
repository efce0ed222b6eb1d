/*
 * Forwards each action event it receives, unchanged, to graphBtn_actionPerformed on the
 * xDSLLoopMonitor_Screen instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
