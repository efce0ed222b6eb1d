/*
 * Forwards every action event from the combo box to the screen's jComboBox1_actionPerformed
 * handler, so the event handling stays in one place on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_jComboBox1_actionAdapter
    implements ActionListener {
  private EthernetPortEnable_Screen adaptee;

  EthernetPortEnable_Screen_jComboBox1_actionAdapter(EthernetPortEnable_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
