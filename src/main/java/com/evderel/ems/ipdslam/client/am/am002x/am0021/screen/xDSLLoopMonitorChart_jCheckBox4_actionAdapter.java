/*
 * Forwards action events from the Quiet Line PSD UpStream checkbox to jCheckBox4_actionPerformed,
 * which rebuilds the Quiet Line PSD chart from stored rows.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jCheckBox4_actionAdapter implements ActionListener {
  private xDSLLoopMonitorChart adaptee;
  xDSLLoopMonitorChart_jCheckBox4_actionAdapter(xDSLLoopMonitorChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox4_actionPerformed(e);
  }
}
