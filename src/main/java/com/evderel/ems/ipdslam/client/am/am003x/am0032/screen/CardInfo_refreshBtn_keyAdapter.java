/*
 * Passes every key-released event to refreshBtn_keyReleased on the CardInfo given at construction;
 * KeyAdapter's empty defaults ignore other key events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class CardInfo_refreshBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  CardInfo adaptee;

  CardInfo_refreshBtn_keyAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
