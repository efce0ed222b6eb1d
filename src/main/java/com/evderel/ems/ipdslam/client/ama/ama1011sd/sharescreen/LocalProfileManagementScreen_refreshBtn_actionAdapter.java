/*
 * Action listener on the Refresh button; it forwards each click to refreshBtn_actionPerformed,
 * which clears the selection and reloads the table on a background thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_refreshBtn_actionAdapter implements ActionListener {
  private LocalProfileManagementScreen adaptee;

  LocalProfileManagementScreen_refreshBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
