/*
 * Passes each key-release event it receives to refreshBtn_keyReleased on the given
 * InbandOutbandIPCfg_Screen; pressed and typed events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
  InbandOutbandIPCfg_Screen adaptee;

  InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(InbandOutbandIPCfg_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}
