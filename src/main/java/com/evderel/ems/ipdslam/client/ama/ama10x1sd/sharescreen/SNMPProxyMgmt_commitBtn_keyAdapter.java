/*
 * Forwards only key releases to commitBtn_keyReleased; presses and typed keys hit KeyAdapter's
 * inherited empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_commitBtn_keyAdapter extends KeyAdapter {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_commitBtn_keyAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }

}
