/*
 * Action listener that hands every action event it receives, unchanged, to the
 * agentCB_actionPerformed method of the DHCPRelayMgmt given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_agentCB_actionAdapter implements ActionListener {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_agentCB_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.agentCB_actionPerformed(e);
  }
}
