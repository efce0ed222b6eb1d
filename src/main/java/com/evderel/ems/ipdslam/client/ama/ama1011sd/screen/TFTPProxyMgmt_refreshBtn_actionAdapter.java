/*
 * Forwards Refresh button clicks to refreshBtn_actionPerformed on the panel it was built with,
 * which restarts the status query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {
  private TFTPProxyMgmt adaptee;
  TFTPProxyMgmt_refreshBtn_actionAdapter(TFTPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
