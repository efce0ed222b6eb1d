/*
 * Connects the Add button of LocalProfileManagementScreen to its addBtn_actionPerformed, which
 * checks the ten-row limit and opens the add dialog; it holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_addBtn_actionAdapter implements ActionListener {
  private LocalProfileManagementScreen adaptee;
  LocalProfileManagementScreen_addBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
