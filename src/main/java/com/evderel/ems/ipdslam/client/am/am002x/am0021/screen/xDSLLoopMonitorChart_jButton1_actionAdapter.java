/*
 * Forwards each action event from xDSLLoopMonitorChart's Close button to its
 * jButton1_actionPerformed method, which hides the window holding the panel.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jButton1_actionAdapter implements ActionListener {
  private xDSLLoopMonitorChart adaptee;
  xDSLLoopMonitorChart_jButton1_actionAdapter(xDSLLoopMonitorChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
