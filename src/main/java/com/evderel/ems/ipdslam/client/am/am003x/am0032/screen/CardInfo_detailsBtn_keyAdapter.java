/*
 * Passes every key-released event to detailsBtn_keyReleased on the CardInfo given at construction;
 * other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class CardInfo_detailsBtn_keyAdapter extends java.awt.event.KeyAdapter {
  CardInfo adaptee;

  CardInfo_detailsBtn_keyAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.detailsBtn_keyReleased(e);
  }
}
