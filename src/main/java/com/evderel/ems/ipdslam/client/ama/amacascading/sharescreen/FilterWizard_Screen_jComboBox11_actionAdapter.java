/*
 * Forwards each action event it receives to the jComboBox11_actionPerformed method of the
 * FilterWizard_Screen given at construction, without changing the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterWizard_Screen_jComboBox11_actionAdapter implements ActionListener {

  private FilterWizard_Screen adaptee;

  FilterWizard_Screen_jComboBox11_actionAdapter(FilterWizard_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox11_actionPerformed(e);
  }
}
