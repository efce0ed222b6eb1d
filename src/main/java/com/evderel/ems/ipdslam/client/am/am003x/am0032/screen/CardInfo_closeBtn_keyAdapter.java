/*
 * Passes every key-released event to closeBtn_keyReleased on the CardInfo given at construction;
 * KeyAdapter's empty defaults ignore other key events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardInfo_closeBtn_keyAdapter
    extends KeyAdapter {
  CardInfo adaptee;

  CardInfo_closeBtn_keyAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.closeBtn_keyReleased(e);
  }
}
