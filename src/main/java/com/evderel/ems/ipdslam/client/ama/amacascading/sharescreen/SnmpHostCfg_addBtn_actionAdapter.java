/*
 * Passes each action event, unchanged, to addBtn_actionPerformed of the SnmpHostCfg stored at
 * construction; a null adaptee makes every event throw.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
