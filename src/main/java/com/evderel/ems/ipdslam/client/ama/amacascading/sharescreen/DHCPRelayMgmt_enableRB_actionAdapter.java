/*
 * Relays each action event to enableRB_actionPerformed on the DHCPRelayMgmt passed to its
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_enableRB_actionAdapter implements ActionListener {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_enableRB_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * The same event object is passed on, so the handler sees the original source.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.enableRB_actionPerformed(e);
  }
}
