/*
 * Relays each action event from the Commit button to SnmpHostCfg.commitBtn_actionPerformed on the
 * instance passed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpHostCfg_commitBtn_actionAdapter implements ActionListener
{
  private SnmpHostCfg adaptee;

  SnmpHostCfg_commitBtn_actionAdapter(SnmpHostCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.commitBtn_actionPerformed(e);
  }
}
