/*
 * Action listener on the Details button; it forwards each click to detailBtn_actionPerformed,
 * which opens the selected profile in detail mode.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_detailBtn_actionAdapter implements ActionListener {
  private LocalProfileManagementScreen adaptee;

  LocalProfileManagementScreen_detailBtn_actionAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.detailBtn_actionPerformed(e);
  }
}
