/*
 * Forwards each action event to remoteApplyBtn_actionPerformed on the DHCPRelayMgmt given to its
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_remoteApplyBtn_actionAdapter implements ActionListener {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_remoteApplyBtn_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Exceptions from the handler are not caught here and propagate to whatever fired the event.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.remoteApplyBtn_actionPerformed(e);
  }
}
