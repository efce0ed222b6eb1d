/*
 * Passes each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * InbandOutbandIPCfg_Screen given to its constructor, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter implements ActionListener
{
  private InbandOutbandIPCfg_Screen adaptee;
  InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(InbandOutbandIPCfg_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
