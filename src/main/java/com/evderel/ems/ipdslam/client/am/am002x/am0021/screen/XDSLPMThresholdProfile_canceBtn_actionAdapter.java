/*
 * Forwards every action event it receives to canceBtn_actionPerformed on the
 * XDSLPMThresholdProfile given at construction, and holds no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_canceBtn_actionAdapter implements ActionListener {
  private XDSLPMThresholdProfile adaptee;
  XDSLPMThresholdProfile_canceBtn_actionAdapter(XDSLPMThresholdProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.canceBtn_actionPerformed(e);
  }
}
