/*
 * Calls jButton1_actionPerformed on the PortDSLCurrentPMPanel passed in, once per ActionEvent and
 * with the same event object, so the panel must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// swing component listener

class PortDSLCurrentPMPanel_jButton1_actionAdapter implements ActionListener {
  PortDSLCurrentPMPanel adaptee;

  PortDSLCurrentPMPanel_jButton1_actionAdapter(PortDSLCurrentPMPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
