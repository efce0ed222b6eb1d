/*
 * Forwards each action event to cancelBtn_actionPerformed on the stored SNMPProxyMgmt; a null
 * adaptee only fails, with NullPointerException, when an event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_cancelBtn_actionAdapter implements ActionListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_cancelBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }

}
