/*
 * An ActionListener that passes each action event it gets straight to queryBtn_actionPerformed on
 * the SubscriberManagement_Screen supplied at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_queryBtn_actionAdapter implements ActionListener
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_queryBtn_actionAdapter(SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.queryBtn_actionPerformed(e);
  }
}
