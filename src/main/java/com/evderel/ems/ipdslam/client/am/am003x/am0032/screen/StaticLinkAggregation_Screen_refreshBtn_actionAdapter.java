/*
 * Forwards each Refresh button action event to
 * StaticLinkAggregation_Screen.refreshBtn_actionPerformed, which starts a new background SNMP read
 * thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_refreshBtn_actionAdapter
    implements ActionListener
{
  StaticLinkAggregation_Screen adaptee;

  StaticLinkAggregation_Screen_refreshBtn_actionAdapter(
      StaticLinkAggregation_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
