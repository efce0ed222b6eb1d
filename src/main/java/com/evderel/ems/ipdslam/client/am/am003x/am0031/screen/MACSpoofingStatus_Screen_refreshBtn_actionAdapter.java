/*
 * Sends each Refresh button action to MACSpoofingStatus_Screen.refreshBtn_actionPerformed, which
 * starts a new query thread that rebuilds the MAC list.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatus_Screen_refreshBtn_actionAdapter implements ActionListener{

      private MACSpoofingStatus_Screen adaptee;

  MACSpoofingStatus_Screen_refreshBtn_actionAdapter(MACSpoofingStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
