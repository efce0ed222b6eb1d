/*
 * Routes the Refresh button's action events to refreshBtn_actionPerformed on the screen it was
 * built with, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastForwarding_Screen_refreshBtn_actionAdapter implements ActionListener {
  private MulticastForwarding_Screen adaptee;
  MulticastForwarding_Screen_refreshBtn_actionAdapter(MulticastForwarding_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
