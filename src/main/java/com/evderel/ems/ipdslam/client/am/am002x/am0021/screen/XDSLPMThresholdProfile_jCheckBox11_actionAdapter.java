/*
 * Routes each action event to jCheckBox11_actionPerformed on the XDSLPMThresholdProfile passed to
 * the constructor, and the listener keeps only that reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_jCheckBox11_actionAdapter implements ActionListener {
  private XDSLPMThresholdProfile adaptee;
  XDSLPMThresholdProfile_jCheckBox11_actionAdapter(XDSLPMThresholdProfile
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox11_actionPerformed(e);
  }
}
