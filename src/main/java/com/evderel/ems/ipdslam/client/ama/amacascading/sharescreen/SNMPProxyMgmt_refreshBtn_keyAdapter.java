/*
 * Delivers only key-release events to SNMPProxyMgmt.refreshBtn_keyReleased; other key callbacks
 * keep KeyAdapter's no-op behaviour, so nothing fires on press.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SNMPProxyMgmt_refreshBtn_keyAdapter extends KeyAdapter
{
  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_refreshBtn_keyAdapter(SNMPProxyMgmt adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}
