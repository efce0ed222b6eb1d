/*
 * Forwards the Refresh button's action events to PortStatusMgmt.refreshBtn_actionPerformed, which
 * starts a new status read of the selected port.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
  private PortStatusMgmt adaptee;
  PortStatus_Screen_refreshBtn_actionAdapter(PortStatusMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
