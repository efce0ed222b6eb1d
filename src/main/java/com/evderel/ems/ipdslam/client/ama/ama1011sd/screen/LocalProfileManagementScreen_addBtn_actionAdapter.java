/*
 * Forwards each action event it receives to addBtn_actionPerformed, which ignores the event and
 * applies its 10-row limit before opening the add dialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
