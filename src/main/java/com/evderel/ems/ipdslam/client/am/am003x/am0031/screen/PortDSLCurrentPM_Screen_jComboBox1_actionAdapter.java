/*
 * Forwards each action event from the slot combo box to jComboBox1_actionPerformed, which stores
 * the selected index plus one as cardIndex.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class PortDSLCurrentPM_Screen_jComboBox1_actionAdapter implements ActionListener {
  PortDSLCurrentPM_Screen adaptee;
  PortDSLCurrentPM_Screen_jComboBox1_actionAdapter(PortDSLCurrentPM_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
