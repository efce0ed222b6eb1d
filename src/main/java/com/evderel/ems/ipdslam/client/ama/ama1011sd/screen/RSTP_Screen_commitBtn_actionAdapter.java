/*
 * Forwards every ActionEvent unchanged to commitBtn_actionPerformed on the RSTP_Screen passed in
 * at construction, keeping no state besides that screen reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_commitBtn_actionAdapter implements ActionListener {
  private RSTP_Screen adaptee;
  RSTP_Screen_commitBtn_actionAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
