/*
 * Adapter that forwards each action event from jCheckBox1 to the hardware monitor screen's
 * jCheckBox1_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_jCheckBox1_actionAdapter implements ActionListener
{
  private HardwareMonitor_Screen adaptee;
  HardwareMonitor_Screen_jCheckBox1_actionAdapter(HardwareMonitor_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
