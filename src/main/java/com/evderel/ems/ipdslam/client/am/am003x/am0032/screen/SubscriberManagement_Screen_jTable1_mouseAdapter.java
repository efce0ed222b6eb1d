/*
 * Forwards mouse clicks to SubscriberManagement_Screen.jTable1_mouseClicked and ignores all other
 * mouse events, which MouseAdapter leaves empty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SubscriberManagement_Screen_jTable1_mouseAdapter extends MouseAdapter
{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTable1_mouseAdapter(
                         SubscriberManagement_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }

}
