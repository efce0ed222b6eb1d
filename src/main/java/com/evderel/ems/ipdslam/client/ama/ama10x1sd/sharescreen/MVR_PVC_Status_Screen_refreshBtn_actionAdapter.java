/*
 * Forwards Refresh button clicks to the screen's refreshBtn_actionPerformed, which starts a new
 * background status query.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MVR_PVC_Status_Screen_refreshBtn_actionAdapter implements ActionListener {
  private MVR_PVC_Status_Screen adaptee;

  MVR_PVC_Status_Screen_refreshBtn_actionAdapter(MVR_PVC_Status_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
