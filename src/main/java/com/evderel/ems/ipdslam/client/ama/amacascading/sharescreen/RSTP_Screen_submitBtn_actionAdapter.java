/*
 * Receives action events from the submit button and hands each one, unchanged, to the screen's
 * submitBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_submitBtn_actionAdapter implements ActionListener {
  private RSTP_Screen adaptee;

  RSTP_Screen_submitBtn_actionAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent event) {
    adaptee.submitBtn_actionPerformed(event);
  }
}
