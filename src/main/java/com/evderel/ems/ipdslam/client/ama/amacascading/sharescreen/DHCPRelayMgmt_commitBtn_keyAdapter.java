/*
 * Hands each key press it receives to commitBtn_keyPressed on the DHCPRelayMgmt screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_commitBtn_keyAdapter extends KeyAdapter {
  private DHCPRelayMgmt adaptee;
  DHCPRelayMgmt_commitBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Key releases and typed keys stay KeyAdapter's inherited no-ops.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
