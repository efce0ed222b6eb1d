/*
 * Passes every ActionEvent it receives, unchanged, to queryBtn_actionPerformed on the
 * SubscriberManagement_Screen given at construction, so the handler's logic stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_queryBtn_actionAdapter
    implements ActionListener {
  private SubscriberManagement_Screen adaptee;
  SubscriberManagement_Screen_queryBtn_actionAdapter(SubscriberManagement_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.queryBtn_actionPerformed(e);
  }
}
