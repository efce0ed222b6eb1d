/*
 * Forwards Refresh button clicks to the screen, which starts a new query for the selected port.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ugeVlanStatus_Screen_refreshBtn_actionAdapter implements ActionListener
{
  ugeVlanStatus_Screen adaptee;

  ugeVlanStatus_Screen_refreshBtn_actionAdapter(ugeVlanStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
