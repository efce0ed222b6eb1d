/*
 * Hands each ActionEvent unchanged to refreshBtn_actionPerformed on the RSTP_Screen kept from
 * construction; a null screen makes every event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_refreshBtn_actionAdapter implements ActionListener {
  private RSTP_Screen adaptee;
  RSTP_Screen_refreshBtn_actionAdapter(RSTP_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
