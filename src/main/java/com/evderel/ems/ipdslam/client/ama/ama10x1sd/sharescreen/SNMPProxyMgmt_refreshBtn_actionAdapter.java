/*
 * Forwards each action event to refreshBtn_actionPerformed on the stored SNMPProxyMgmt, passing
 * the event through unchanged for the handler to inspect.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_refreshBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }

}
