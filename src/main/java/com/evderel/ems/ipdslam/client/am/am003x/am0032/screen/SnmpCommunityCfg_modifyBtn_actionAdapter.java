/*
 * Relays each action event to modifyBtn_actionPerformed on the SnmpCommunityCfg passed in at
 * construction, doing no work of its own here.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpCommunityCfg_modifyBtn_actionAdapter implements ActionListener
{
  private SnmpCommunityCfg adaptee;

  SnmpCommunityCfg_modifyBtn_actionAdapter(SnmpCommunityCfg adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
