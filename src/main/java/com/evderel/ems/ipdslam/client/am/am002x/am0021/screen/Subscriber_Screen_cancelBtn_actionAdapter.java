/*
 * Forwards action events from the cancel button to cancelBtn_actionPerformed on the
 * Subscriber_Screen given at construction, which handles the click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_cancelBtn_actionAdapter implements ActionListener{
  private Subscriber_Screen adaptee;
  Subscriber_Screen_cancelBtn_actionAdapter(Subscriber_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
