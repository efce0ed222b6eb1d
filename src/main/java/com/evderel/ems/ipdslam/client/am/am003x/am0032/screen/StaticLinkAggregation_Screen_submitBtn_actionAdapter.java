/*
 * Forwards each Submit button action event to
 * StaticLinkAggregation_Screen.submitBtn_actionPerformed, which calls config to send a changed
 * value.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_submitBtn_actionAdapter
    implements ActionListener
{
  StaticLinkAggregation_Screen adaptee;

  StaticLinkAggregation_Screen_submitBtn_actionAdapter(
      StaticLinkAggregation_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.submitBtn_actionPerformed(e);
  }
}
