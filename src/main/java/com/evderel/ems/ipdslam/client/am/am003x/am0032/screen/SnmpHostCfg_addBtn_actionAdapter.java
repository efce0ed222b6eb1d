/*
 * Relays each action event from the Add button to SnmpHostCfg.addBtn_actionPerformed, which shows
 * the modal configuration dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpHostCfg_addBtn_actionAdapter implements ActionListener
{
  private SnmpHostCfg adaptee;
  SnmpHostCfg_addBtn_actionAdapter(SnmpHostCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.addBtn_actionPerformed(e);
  }
}
