/*
 * An ActionListener that hands each action event, unchanged, to okBtn_actionPerformed on the
 * SubscriberManagement_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_okBtn_actionAdapter implements ActionListener
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_okBtn_actionAdapter(SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.okBtn_actionPerformed(e);
  }
}
