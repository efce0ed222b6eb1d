/*
 * Forwards key-released events to the screen's jTextField6_keyReleased handler; other key events
 * are ignored through KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_jTextField6_keyAdapter extends java.awt.event.KeyAdapter{
  SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTextField6_keyAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextField6_keyReleased(e);
  }
}
