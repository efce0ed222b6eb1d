/*
 * An ActionListener that forwards each action event unchanged to syncBtn_actionPerformed on the
 * SyncNE_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNE_Screen_syncBtn_actionAdapter implements ActionListener
{
  private SyncNE_Screen adaptee;

  SyncNE_Screen_syncBtn_actionAdapter(SyncNE_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.syncBtn_actionPerformed(e);
  }
}
