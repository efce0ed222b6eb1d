/*
 * Forwards action events from the modify button to modifyBtn_actionPerformed on the
 * SubscriberManagement_Screen given at construction, which does the actual work of the click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_modifyBtn_actionAdapter implements ActionListener{
  private SubscriberManagement_Screen adaptee;
  SubscriberManagement_Screen_modifyBtn_actionAdapter(SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
