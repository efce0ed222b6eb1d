/*
 * Passes each action event, unchanged, to commitBtn_actionPerformed of the SnmpHostCfg stored at
 * construction; a null adaptee makes every event throw.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
