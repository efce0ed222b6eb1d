/*
 * Forwards key-release events, with the event object unchanged, to
 * SNMPProxyMgmt.submitBtn_keyReleased, leaving keyPressed and keyTyped as KeyAdapter's empty
 * implementations.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_submitBtn_keyAdapter extends KeyAdapter
{
  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_submitBtn_keyAdapter(SNMPProxyMgmt adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.submitBtn_keyReleased(e);
  }
}
