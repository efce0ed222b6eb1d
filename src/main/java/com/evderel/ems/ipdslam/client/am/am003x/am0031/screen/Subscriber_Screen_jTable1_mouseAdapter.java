/*
 * Routes mouse clicks to jTable1_mouseClicked on the held Subscriber_Screen; other mouse events
 * fall through to MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Subscriber_Screen_jTable1_mouseAdapter
    extends MouseAdapter {
  private Subscriber_Screen adaptee;
  Subscriber_Screen_jTable1_mouseAdapter(Subscriber_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
