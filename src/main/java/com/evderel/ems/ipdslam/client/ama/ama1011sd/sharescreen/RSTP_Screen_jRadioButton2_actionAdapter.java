/*
 * Forwards every action event it receives to RSTP_Screen.jRadioButton2_actionPerformed, giving
 * each radio button its own handler method on the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jRadioButton2_actionAdapter implements ActionListener {
  private RSTP_Screen adaptee;

  RSTP_Screen_jRadioButton2_actionAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
