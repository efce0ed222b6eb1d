/*
 * Routes action events from the Magnitude UpStream checkbox to jCheckBox2_actionPerformed, which
 * rebuilds only the Magnitude chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
