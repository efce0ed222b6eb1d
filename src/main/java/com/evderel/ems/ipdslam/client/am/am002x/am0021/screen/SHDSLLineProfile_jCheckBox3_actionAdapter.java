/*
 * Action listener that passes each jCheckBox3 click to
 * SHDSLLineProfile.jCheckBox3_actionPerformed, which enables or resets the downstream current
 * margin spinner.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLLineProfile_jCheckBox3_actionAdapter implements ActionListener {
  private SHDSLLineProfile adaptee;
  SHDSLLineProfile_jCheckBox3_actionAdapter(SHDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}
