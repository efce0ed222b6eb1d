/*
 * Sends each key press to dhcpApplyBtn_keyPressed on the DHCPRelayMgmt it holds, so key handling
 * stays inside that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_dhcpApplyBtn_keyAdapter extends KeyAdapter {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Key releases and typed characters are ignored through KeyAdapter's empty defaults.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.dhcpApplyBtn_keyPressed(e);
  }
}
