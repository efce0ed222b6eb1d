/*
 * Forwards only key releases to refreshBtn_keyReleased; KeyAdapter's inherited empty methods
 * ignore key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_refreshBtn_keyAdapter extends KeyAdapter {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_refreshBtn_keyAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }

}
