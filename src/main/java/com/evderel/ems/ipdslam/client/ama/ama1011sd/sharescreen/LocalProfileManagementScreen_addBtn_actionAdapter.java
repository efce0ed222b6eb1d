/*
 * Action listener on the Add button; it forwards each click event unchanged to
 * addBtn_actionPerformed, which opens the profile dialog in add mode.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
