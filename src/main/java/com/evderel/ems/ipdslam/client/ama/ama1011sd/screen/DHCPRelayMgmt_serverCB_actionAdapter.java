/*
 * Forwards each action event from the combo box it is attached to to serverCB_actionPerformed on
 * the DHCPRelayMgmt screen it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_serverCB_actionAdapter implements ActionListener{
  private DHCPRelayMgmt adaptee;

  DHCPRelayMgmt_serverCB_actionAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.serverCB_actionPerformed(e);
  }
}
