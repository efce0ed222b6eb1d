/*
 * Routes action events to SNMPProxyMgmt.okBtn_actionPerformed, passing the event unchanged; the
 * adaptee is fixed at construction and not null-checked.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_okBtn_actionAdapter implements ActionListener {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_okBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
