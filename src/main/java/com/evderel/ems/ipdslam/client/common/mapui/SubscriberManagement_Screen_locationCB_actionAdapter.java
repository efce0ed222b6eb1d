/*
 * Forwards each action event unchanged to the screen's locationCB_actionPerformed handler, holding
 * the screen reference passed at construction for the listener's life.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_locationCB_actionAdapter implements java.awt.event.ActionListener{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_locationCB_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.locationCB_actionPerformed(e);
  }
}
