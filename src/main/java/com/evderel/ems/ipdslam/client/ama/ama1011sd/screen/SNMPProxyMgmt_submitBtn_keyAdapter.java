/*
 * Forwards only key-release events to SNMPProxyMgmt.submitBtn_keyReleased; other key callbacks
 * keep KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_submitBtn_keyAdapter extends KeyAdapter {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_submitBtn_keyAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
