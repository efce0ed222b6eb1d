/*
 * Forwards the Export button's action events to LACPStatus_Screen.exportBtn_actionPerformed, which
 * builds the export data from the selected tab.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPStatus_Screen_exportBtn_actionAdapter
  implements ActionListener
{
  private LACPStatus_Screen adaptee;
  LACPStatus_Screen_exportBtn_actionAdapter(LACPStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
