/*
 * Forwards each key press on the button it is attached to to remoteApplyBtn_keyPressed on the
 * DHCPRelayMgmt screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_remoteApplyBtn_keyAdapter extends KeyAdapter {
  private DHCPRelayMgmt adaptee;

  DHCPRelayMgmt_remoteApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.remoteApplyBtn_keyPressed(e);
  }
}
