/*
 * Forwards action events from the slot combo box to slotCb_actionPerformed on the
 * Subscriber_Screen given at construction, which handles the selection.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_slotCb_actionAdapter implements ActionListener {
  private Subscriber_Screen adaptee;
  Subscriber_Screen_slotCb_actionAdapter(Subscriber_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.slotCb_actionPerformed(e);
  }
}
