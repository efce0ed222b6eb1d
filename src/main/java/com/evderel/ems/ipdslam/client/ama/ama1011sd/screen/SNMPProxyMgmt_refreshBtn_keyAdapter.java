/*
 * Forwards only key-release events to SNMPProxyMgmt.refreshBtn_keyReleased; key presses and typed
 * keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_refreshBtn_keyAdapter extends KeyAdapter {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_refreshBtn_keyAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
