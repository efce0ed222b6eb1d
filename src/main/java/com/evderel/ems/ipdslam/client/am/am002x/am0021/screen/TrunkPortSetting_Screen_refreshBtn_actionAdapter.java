/*
 * Forwards every action event it receives to refreshBtn_actionPerformed on the screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_refreshBtn_actionAdapter implements ActionListener
{
  private TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_refreshBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
  {
    // A null screen is accepted here but makes each later event throw NullPointerException.
    this.adaptee = adaptee;
  }
  // Override actionPerformed
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }

}
