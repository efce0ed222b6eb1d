/*
 * Passes each ActionEvent unaltered to jCheckBox3_actionPerformed on the RSTP_Screen from the
 * constructor; a null screen throws NullPointerException on the first event.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jCheckBox3_actionAdapter implements ActionListener {
  private RSTP_Screen adaptee;
  RSTP_Screen_jCheckBox3_actionAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox3_actionPerformed(e);
  }
}
