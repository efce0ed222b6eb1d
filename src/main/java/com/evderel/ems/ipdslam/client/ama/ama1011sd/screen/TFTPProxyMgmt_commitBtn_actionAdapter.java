/*
 * Forwards Commit button clicks to commitBtn_actionPerformed on the panel it was built with;
 * jbInit attaches one instance to commitBtn.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTPProxyMgmt_commitBtn_actionAdapter implements ActionListener {
  private TFTPProxyMgmt adaptee;
  TFTPProxyMgmt_commitBtn_actionAdapter(TFTPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
