/*
 * Forwards action events from the Magnitude UpStream check box to the chart panel, which then
 * rebuilds the Magnitude chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter implements ActionListener {
  private xDSLLoopDiagnosisChart adaptee;
  xDSLLoopDiagnosisChart_jCheckBox2_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox2_actionPerformed(e);
  }
}
