/*
 * Forwards every action event from the component it listens to onto jComboBox2_actionPerformed of
 * the PortTrunkPortPM_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_jComboBox2_actionAdapter implements ActionListener {
  PortTrunkPortPM_Screen adaptee;

  PortTrunkPortPM_Screen_jComboBox2_actionAdapter(PortTrunkPortPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox2_actionPerformed(e);
  }
}
