/*
 * Routes Export button clicks to TrunkARPProxyTable_Screen.exportBtn_actionPerformed, which fills
 * and opens the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkARPProxyTable_Screen_exportBtn_actionAdapter implements ActionListener
{
  TrunkARPProxyTable_Screen adaptee;

  TrunkARPProxyTable_Screen_exportBtn_actionAdapter(TrunkARPProxyTable_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
