/*
 * Forwards every action event it receives to SubscriberManagement_Screen.cancelBtn_actionPerformed
 * on the screen instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_cancelBtn_actionAdapter implements ActionListener
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_cancelBtn_actionAdapter(
                         SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.cancelBtn_actionPerformed(e);
  }

}
