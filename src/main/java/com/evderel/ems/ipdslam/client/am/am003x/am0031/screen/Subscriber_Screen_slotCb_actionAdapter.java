/*
 * Sends every ActionEvent it receives, unchanged, to slotCb_actionPerformed on the
 * Subscriber_Screen held since construction, keeping the handler there.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_slotCb_actionAdapter
    implements ActionListener {
  private Subscriber_Screen adaptee;
  Subscriber_Screen_slotCb_actionAdapter(Subscriber_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.slotCb_actionPerformed(e);
  }
}
