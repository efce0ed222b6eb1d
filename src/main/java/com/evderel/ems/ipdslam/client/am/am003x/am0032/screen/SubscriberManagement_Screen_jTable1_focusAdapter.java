/*
 * Forwards focus-gained events to SubscriberManagement_Screen.jTable1_focusGained and ignores
 * focus-lost events, which FocusAdapter leaves empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SubscriberManagement_Screen_jTable1_focusAdapter extends FocusAdapter
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTable1_focusAdapter(
                         SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e)
  {
    adaptee.jTable1_focusGained(e);
  }

}
