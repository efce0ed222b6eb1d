/*
 * Forwards both focus gained and focus lost events to the matching jTable1 handlers on the
 * Subscriber_Screen given at construction; FocusAdapter supplies no other callbacks.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Subscriber_Screen_jTable1_focusAdapter extends FocusAdapter
{
  private Subscriber_Screen adaptee;

  Subscriber_Screen_jTable1_focusAdapter(Subscriber_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e)
  {
    adaptee.jTable1_focusGained(e);
  }

  public void focusLost(FocusEvent e)
  {
    adaptee.jTable1_focusLost(e);
  }
}
