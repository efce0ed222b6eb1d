/*
 * Forwards the Refresh button's action events to refreshBtn_actionPerformed, which starts a new
 * query thread on the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPStatus_Screen_refreshBtn_actionAdapter
  implements ActionListener
{
  private LACPStatus_Screen adaptee;
  LACPStatus_Screen_refreshBtn_actionAdapter(LACPStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
