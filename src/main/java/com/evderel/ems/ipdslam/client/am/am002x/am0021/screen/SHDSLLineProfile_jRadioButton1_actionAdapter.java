/*
 * Action listener for the Fixed radio button that calls
 * SHDSLLineProfile.jRadioButton1_actionPerformed, which disables the max-rate spinner and copies
 * the min rate into it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLLineProfile_jRadioButton1_actionAdapter implements ActionListener {
  private SHDSLLineProfile adaptee;
  SHDSLLineProfile_jRadioButton1_actionAdapter(SHDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
