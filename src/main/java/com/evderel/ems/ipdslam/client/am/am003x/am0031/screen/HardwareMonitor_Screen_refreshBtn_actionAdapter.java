/*
 * Adapter that forwards each action event from the refresh button to the hardware monitor screen's
 * refreshBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_refreshBtn_actionAdapter implements ActionListener
{
  private HardwareMonitor_Screen adaptee;
  HardwareMonitor_Screen_refreshBtn_actionAdapter(HardwareMonitor_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
