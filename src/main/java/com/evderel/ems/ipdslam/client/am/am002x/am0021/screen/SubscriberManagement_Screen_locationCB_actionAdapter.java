/*
 * Forwards action events from the location combo box to locationCB_actionPerformed on the
 * SubscriberManagement_Screen given at construction, which handles the selection.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_locationCB_actionAdapter implements ActionListener {
  private SubscriberManagement_Screen adaptee;
  SubscriberManagement_Screen_locationCB_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.locationCB_actionPerformed(e);
  }
}
