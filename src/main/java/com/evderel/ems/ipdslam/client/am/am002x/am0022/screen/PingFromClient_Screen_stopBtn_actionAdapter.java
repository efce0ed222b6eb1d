/*
 * Forwards Stop button clicks to stopBtn_actionPerformed, which sets the stop flag so that the
 * ping loop ends after its next line.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class PingFromClient_Screen_stopBtn_actionAdapter implements java.awt.event.ActionListener {
  private PingFromClient_Screen adaptee;
  PingFromClient_Screen_stopBtn_actionAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.stopBtn_actionPerformed(e);
  }
}
