/*
 * Passes each key press on the component this listener is added to on to
 * DHCPRelayMgmt.dhcpApplyBtn_keyPressed; key releases and typed keys fall to KeyAdapter's empty
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class DHCPRelayMgmt_dhcpApplyBtn_keyAdapter extends java.awt.event.KeyAdapter {
  private DHCPRelayMgmt adaptee;

  DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.dhcpApplyBtn_keyPressed(e);
  }
}
