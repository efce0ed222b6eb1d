/*
 * Forwards action events from the Magnitude UpStream checkbox to the chart panel, which then
 * rebuilds its Magnitude chart.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jCheckBox2_actionAdapter implements ActionListener {
  private xDSLLoopMonitorChart adaptee;
  xDSLLoopMonitorChart_jCheckBox2_actionAdapter(xDSLLoopMonitorChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox2_actionPerformed(e);
  }
}
