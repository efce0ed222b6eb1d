/*
 * Forwards each jComboBox11 action event to FilterWizard_Screen.jComboBox11_actionPerformed on the
 * wizard it was built with, adding nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class FilterWizard_Screen_jComboBox11_actionAdapter implements java.awt.event.ActionListener {
  private FilterWizard_Screen adaptee;

  FilterWizard_Screen_jComboBox11_actionAdapter(FilterWizard_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox11_actionPerformed(e);
  }
}
