/*
 * Forwards each action event unchanged to the screen's jTextField5_actionPerformed handler, using
 * the screen reference given at construction, which must be non-null.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_jTextField5_actionAdapter implements java.awt.event.ActionListener{
  SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTextField5_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jTextField5_actionPerformed(e);
  }
}
