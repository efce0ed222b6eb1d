/*
 * Forwards Refresh button clicks to TimeServer_Screen.refreshBtn_actionPerformed, which starts a
 * new background query thread to reload the device values.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_refreshBtn_actionAdapter
    implements ActionListener
{
  private TimeServer_Screen adaptee;
  TimeServer_Screen_refreshBtn_actionAdapter(TimeServer_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
