/*
 * Relays each action event it receives to refreshBtn_actionPerformed on the STP_Screen instance
 * given at construction, so the handling lives in that class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STP_Screen_refreshBtn_actionAdapter
  implements ActionListener
{
  private STP_Screen adaptee;
  
  STP_Screen_refreshBtn_actionAdapter(STP_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.refreshBtn_actionPerformed(e);
  }
}
