/*
 * Action listener that passes each event it receives to jCheckBox1_actionPerformed on the
 * PortDSLCurrentPM3_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter implements java.awt.event.ActionListener {
  private PortDSLCurrentPM3_Screen adaptee;

  PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(PortDSLCurrentPM3_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
