/*
 * Forwards Refresh button clicks to LimitMACScreen.refreshBtn_actionPerformed, which re-queries
 * and shows the selected bridge's limit.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_refreshBtn_actionAdapter implements ActionListener
{
  private LimitMACScreen adaptee;
  LimitMACScreen_refreshBtn_actionAdapter(LimitMACScreen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
