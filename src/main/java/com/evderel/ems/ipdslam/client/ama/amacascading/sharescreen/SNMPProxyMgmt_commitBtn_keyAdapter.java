/*
 * Sends key-release events to SNMPProxyMgmt.commitBtn_keyReleased; key presses and typed keys fall
 * to KeyAdapter's empty default handlers, so they do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_commitBtn_keyAdapter extends KeyAdapter
{
  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_commitBtn_keyAdapter(SNMPProxyMgmt adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.commitBtn_keyReleased(e);
  }
}
