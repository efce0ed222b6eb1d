/*
 * Forwards each action event from the Export button to jButton1_actionPerformed on the given
 * screen, which builds and shows the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class PortDSLCurrentPM_Screen_jButton1_actionAdapter implements ActionListener {
  PortDSLCurrentPM_Screen adaptee;
  PortDSLCurrentPM_Screen_jButton1_actionAdapter(PortDSLCurrentPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
