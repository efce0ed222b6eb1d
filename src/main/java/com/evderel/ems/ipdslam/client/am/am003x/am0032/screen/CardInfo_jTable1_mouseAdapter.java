/*
 * Passes each mouse click to jTable1_mouseClicked on the CardInfo given at construction; presses,
 * releases and other mouse events do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseEvent;

class CardInfo_jTable1_mouseAdapter
    extends java.awt.event.MouseAdapter {
  private CardInfo adaptee;

  CardInfo_jTable1_mouseAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
