/*
 * Relays each action event to SnmpHostCfg.cancelBtn_actionPerformed, which hides the shared
 * configuration dialog without disposing of it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpHostCfg_cancelBtn_actionAdapter implements ActionListener
{
  private SnmpHostCfg adaptee;

  SnmpHostCfg_cancelBtn_actionAdapter(SnmpHostCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
