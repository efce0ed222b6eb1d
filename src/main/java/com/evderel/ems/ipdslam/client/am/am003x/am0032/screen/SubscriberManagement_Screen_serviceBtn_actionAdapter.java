/*
 * An ActionListener that forwards each action event, without looking at it, to
 * serviceBtn_actionPerformed on the SubscriberManagement_Screen supplied at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_serviceBtn_actionAdapter implements ActionListener
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_serviceBtn_actionAdapter(SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.serviceBtn_actionPerformed(e);
  }
}
