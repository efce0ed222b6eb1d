/*
 * Passes each key press to refreshBtn_keyPressed on the DHCPRelayMgmt it holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_refreshBtn_keyAdapter extends KeyAdapter {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_refreshBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Only keyPressed is overridden, so releases and typed keys stay KeyAdapter's empty methods.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
