/*
 * Forwards action events from the Refresh button to DHCPSetting_Screen.refreshBtn_actionPerformed,
 * which starts a new background query thread for the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPSetting_Screen_refreshBtn_actionAdapter implements ActionListener
{
  private DHCPSetting_Screen adaptee;
  DHCPSetting_Screen_refreshBtn_actionAdapter(DHCPSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
