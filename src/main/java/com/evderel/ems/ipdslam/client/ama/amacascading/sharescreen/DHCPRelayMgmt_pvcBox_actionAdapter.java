/*
 * Forwards each action event to pvcBox_actionPerformed on the DHCPRelayMgmt it holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_pvcBox_actionAdapter implements ActionListener {
  private DHCPRelayMgmt adaptee;
  /**
   * A null adaptee is accepted here and fails only when an event arrives.
   */
  DHCPRelayMgmt_pvcBox_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.pvcBox_actionPerformed(e);
  }
}
