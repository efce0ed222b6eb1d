/*
 * Forwards Export button clicks to the screen's export handler, which builds and opens the export
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
