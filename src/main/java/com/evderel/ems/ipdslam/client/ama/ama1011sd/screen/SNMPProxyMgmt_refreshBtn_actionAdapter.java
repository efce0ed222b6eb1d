/*
 * Routes action events to SNMPProxyMgmt.refreshBtn_actionPerformed; the listener keeps no state
 * beyond the adaptee reference set once at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_refreshBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
