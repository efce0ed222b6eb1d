/*
 * Forwards each Commit button action event to
 * StaticLinkAggregation_Screen.commitBtn_actionPerformed, which builds a CommitDialog and runs its
 * commit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StaticLinkAggregation_Screen_commitBtn_actionAdapter
    implements ActionListener
{
  StaticLinkAggregation_Screen adaptee;

  StaticLinkAggregation_Screen_commitBtn_actionAdapter(StaticLinkAggregation_Screen
      adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.commitBtn_actionPerformed(e);
  }
}
