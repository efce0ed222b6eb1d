/*
 * Forwards key-released events to jTextField5_keyReleased on the stored screen; pressed and typed
 * events reach KeyAdapter's empty methods and go nowhere.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_jTextField5_keyAdapter extends java.awt.event.KeyAdapter{
  SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTextField5_keyAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextField5_keyReleased(e);
  }
}
