/*
 * Sends every ActionEvent it receives, unchanged, to cancelBtn_actionPerformed on the
 * Subscriber_Screen held since construction, keeping the handler inside that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_cancelBtn_actionAdapter
    implements ActionListener {
  private Subscriber_Screen adaptee;
  Subscriber_Screen_cancelBtn_actionAdapter(Subscriber_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
