/*
 * An ActionListener that forwards each action event it receives to locationCB_actionPerformed on
 * the SyncNEProfile_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNEProfile_Screen_locationCB_actionAdapter implements ActionListener
{
  private SyncNEProfile_Screen adaptee;

  SyncNEProfile_Screen_locationCB_actionAdapter(SyncNEProfile_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.locationCB_actionPerformed(e);
  }
}
