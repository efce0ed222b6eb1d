/*
 * Passes every action event it receives to the PortSetting_Screen given at construction, by
 * calling that screen's jComboBox1_actionPerformed with the same event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_jComboBox1_actionAdapter implements ActionListener {
  PortSetting_Screen adaptee;

  PortSetting_Screen_jComboBox1_actionAdapter(PortSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
