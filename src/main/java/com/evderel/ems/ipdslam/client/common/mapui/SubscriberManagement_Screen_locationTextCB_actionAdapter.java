/*
 * Forwards each action event unchanged to the screen's locationTextCB_actionPerformed handler,
 * keeping the screen reference passed at construction for later calls.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_locationTextCB_actionAdapter implements java.awt.event.ActionListener{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_locationTextCB_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.locationTextCB_actionPerformed(e);
  }
}
