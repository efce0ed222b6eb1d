/*
 * Routes action events to SNMPProxyMgmt.submitBtn_actionPerformed, handing over the event as
 * received from the component it is registered on.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_submitBtn_actionAdapter implements ActionListener {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_submitBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
