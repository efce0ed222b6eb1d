/*
 * Passes each action event it receives to jRadioButton6_actionPerformed on the XDSLLineProfile
 * given at construction, keeping that panel as its only state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLineProfile_jRadioButton6_actionAdapter implements ActionListener {
  private XDSLLineProfile adaptee;

  XDSLLineProfile_jRadioButton6_actionAdapter(XDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton6_actionPerformed(e);
  }
}
