/*
 * Forwards each action event unchanged to the screen's queryBtn_actionPerformed handler, using the
 * screen reference passed at construction, which must be non-null.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_queryBtn_actionAdapter implements java.awt.event.ActionListener{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_queryBtn_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.queryBtn_actionPerformed(e);
  }
}
