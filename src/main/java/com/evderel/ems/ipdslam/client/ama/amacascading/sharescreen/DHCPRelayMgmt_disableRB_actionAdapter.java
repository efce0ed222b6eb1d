/*
 * Relays each action event to disableRB_actionPerformed on the DHCPRelayMgmt it holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_disableRB_actionAdapter implements ActionListener {
  /**
   * Set only by the constructor, so every event goes to that one screen.
   */
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_disableRB_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.disableRB_actionPerformed(e);
  }
}
