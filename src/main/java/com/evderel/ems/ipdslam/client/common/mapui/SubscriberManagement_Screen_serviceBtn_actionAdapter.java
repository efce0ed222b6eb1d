/*
 * Forwards each action event unchanged to the screen's serviceBtn_actionPerformed handler, keeping
 * the screen reference passed at construction for the listener's whole life.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_serviceBtn_actionAdapter implements java.awt.event.ActionListener{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_serviceBtn_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.serviceBtn_actionPerformed(e);
  }
}
