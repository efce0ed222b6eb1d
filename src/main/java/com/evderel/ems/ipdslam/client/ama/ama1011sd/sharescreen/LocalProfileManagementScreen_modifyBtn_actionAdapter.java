/*
 * Action listener on the Modify button; it forwards each click to modifyBtn_actionPerformed, which
 * rejects row 0 and opens other rows in modify mode.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_modifyBtn_actionAdapter implements ActionListener {
  private LocalProfileManagementScreen adaptee;

  LocalProfileManagementScreen_modifyBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
