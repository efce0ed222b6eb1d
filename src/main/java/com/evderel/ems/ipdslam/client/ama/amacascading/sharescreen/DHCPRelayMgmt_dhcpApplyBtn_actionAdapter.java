/*
 * Forwards every action event it receives to dhcpApplyBtn_actionPerformed on the DHCPRelayMgmt
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_dhcpApplyBtn_actionAdapter implements ActionListener {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_dhcpApplyBtn_actionAdapter(DHCPRelayMgmt adaptee) {
    // There is no null check, so a null adaptee fails only when the first event arrives.
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.dhcpApplyBtn_actionPerformed(e);
  }
}
