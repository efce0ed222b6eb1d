/*
 * Passes each action event from the component this listener is added to on to
 * DHCPRelayMgmt.remoteApplyBtn_actionPerformed, with the event unchanged and nothing done before
 * or after.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_remoteApplyBtn_actionAdapter implements java.awt.event.ActionListener {
  private DHCPRelayMgmt adaptee;

  DHCPRelayMgmt_remoteApplyBtn_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.remoteApplyBtn_actionPerformed(e);
  }
}
