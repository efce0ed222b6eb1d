/*
 * An ActionListener that forwards each action event it receives to exportBtn_actionPerformed on
 * the Subscriber_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_exportBtn_actionAdapter implements ActionListener
{
  private Subscriber_Screen adaptee;

  Subscriber_Screen_exportBtn_actionAdapter(Subscriber_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
