/*
 * Forwards action events from the Magnitude DownStream check box to the chart panel, which then
 * rebuilds the Magnitude chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox1_actionAdapter implements ActionListener {
  private xDSLLoopDiagnosisChart adaptee;
  xDSLLoopDiagnosisChart_jCheckBox1_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
