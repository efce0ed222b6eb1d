/*
 * Forwards each action event to commitBtn_actionPerformed on the SNMPProxyMgmt given to the
 * constructor, passing the event on unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_commitBtn_actionAdapter implements ActionListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_commitBtn_actionAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }

}
