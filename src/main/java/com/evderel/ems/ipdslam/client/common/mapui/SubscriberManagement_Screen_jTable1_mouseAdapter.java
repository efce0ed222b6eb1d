/*
 * Forwards only mouse clicks to the screen's jTable1_mouseClicked handler; presses, releases and
 * moves fall through to MouseAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.MouseEvent;

class SubscriberManagement_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTable1_mouseAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
