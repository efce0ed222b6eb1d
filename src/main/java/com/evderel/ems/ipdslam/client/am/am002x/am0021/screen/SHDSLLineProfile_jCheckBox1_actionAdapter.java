/*
 * Action listener that passes each jCheckBox1 click to
 * SHDSLLineProfile.jCheckBox1_actionPerformed, which enables or resets the upstream current margin
 * spinner.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLLineProfile_jCheckBox1_actionAdapter implements ActionListener {
  private SHDSLLineProfile adaptee;
  SHDSLLineProfile_jCheckBox1_actionAdapter(SHDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
