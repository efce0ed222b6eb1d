/*
 * Passes each action event from the component this listener is added to on to
 * DHCPRelayMgmt.pvcBox_actionPerformed; a null adaptee fails only when the first event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_pvcBox_actionAdapter implements java.awt.event.ActionListener {
  private DHCPRelayMgmt adaptee;

  DHCPRelayMgmt_pvcBox_actionAdapter (DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.pvcBox_actionPerformed(e);
  }
}
