/*
 * Forwards each action event it receives to jComboBox8_actionPerformed on the FilterWizard_Screen
 * passed to its constructor, which does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class FilterWizard_Screen_jComboBox8_actionAdapter implements java.awt.event.ActionListener {
  private FilterWizard_Screen adaptee;

  FilterWizard_Screen_jComboBox8_actionAdapter(FilterWizard_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox8_actionPerformed(e);
  }
}
