/*
 * Forwards action events from the Quiet Line PSD DownStream checkbox to the chart panel, which
 * rebuilds its PSD chart.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jCheckBox3_actionAdapter implements ActionListener {
  private xDSLLoopMonitorChart adaptee;
  xDSLLoopMonitorChart_jCheckBox3_actionAdapter(xDSLLoopMonitorChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}
