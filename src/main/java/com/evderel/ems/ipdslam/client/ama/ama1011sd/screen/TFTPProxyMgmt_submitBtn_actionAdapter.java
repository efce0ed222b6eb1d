/*
 * Forwards Submit button clicks to submitBtn_actionPerformed on the panel it was built with;
 * jbInit attaches one instance to submitBtn.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTPProxyMgmt_submitBtn_actionAdapter implements ActionListener {
  private TFTPProxyMgmt adaptee;
  TFTPProxyMgmt_submitBtn_actionAdapter(TFTPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
