/*
 * Forwards Deny All button clicks to denyBtn_actionPerformed on the MACSpoofingStatusNew_Screen
 * instance it was constructed with, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_denyBtn_actionAdapter implements ActionListener {
  private MACSpoofingStatusNew_Screen adaptee;

  MACSpoofingStatusNew_Screen_denyBtn_actionAdapter(MACSpoofingStatusNew_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.denyBtn_actionPerformed(e);
  }
}
