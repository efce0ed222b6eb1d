/*
 * Forwards each action event from the chart's Close button to
 * xDSLLoopMonitorChart.jButton1_actionPerformed, which hides the window holding the chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
