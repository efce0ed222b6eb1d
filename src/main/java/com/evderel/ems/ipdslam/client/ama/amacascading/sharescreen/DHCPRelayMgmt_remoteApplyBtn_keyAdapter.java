/*
 * Hands each key press to remoteApplyBtn_keyPressed on the DHCPRelayMgmt it holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_remoteApplyBtn_keyAdapter extends KeyAdapter {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_remoteApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Key releases and typed keys reach KeyAdapter's inherited no-op methods instead.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.remoteApplyBtn_keyPressed(e);
  }
}
