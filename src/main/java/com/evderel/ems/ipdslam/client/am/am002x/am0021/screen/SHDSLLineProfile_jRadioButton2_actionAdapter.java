/*
 * Action listener for the Adaptive at Startup radio button that calls
 * SHDSLLineProfile.jRadioButton2_actionPerformed, which re-enables the max-rate spinner and keeps
 * its value.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLLineProfile_jRadioButton2_actionAdapter implements ActionListener {
  private SHDSLLineProfile adaptee;
  SHDSLLineProfile_jRadioButton2_actionAdapter(SHDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
