/*
 * Forwards Export button clicks to the screen's exportBtn_actionPerformed, which fills the export
 * dialog and shows it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ugeVlanStatus_Screen_exportBtn_actionAdapter implements ActionListener
{
  ugeVlanStatus_Screen adaptee;

  ugeVlanStatus_Screen_exportBtn_actionAdapter(ugeVlanStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
