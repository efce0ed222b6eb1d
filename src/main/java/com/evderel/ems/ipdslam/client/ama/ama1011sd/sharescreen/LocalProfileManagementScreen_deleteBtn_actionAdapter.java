/*
 * Action listener on the Delete button; it forwards each click to deleteBtn_actionPerformed, which
 * removes the selected profile from the store unless it is row 0.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_deleteBtn_actionAdapter implements ActionListener {
  private LocalProfileManagementScreen adaptee;

  LocalProfileManagementScreen_deleteBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
