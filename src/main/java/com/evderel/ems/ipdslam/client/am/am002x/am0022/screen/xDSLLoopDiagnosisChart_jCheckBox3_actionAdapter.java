/*
 * Forwards action events from the Quiet Line PSD DownStream check box to the chart panel, which
 * rebuilds the Quiet Line PSD chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter implements ActionListener {
  private xDSLLoopDiagnosisChart adaptee;
  xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}
