/*
 * Forwards each action event from a component it is registered on to addBtn_actionPerformed of the
 * SNMPProxyMgmt passed at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_addBtn_actionAdapter implements ActionListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_addBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }

}
