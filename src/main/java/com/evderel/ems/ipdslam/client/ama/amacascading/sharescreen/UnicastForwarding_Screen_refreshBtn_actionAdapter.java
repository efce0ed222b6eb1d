/*
 * Forwards Refresh clicks to the panel's refreshBtn_actionPerformed, which disables the button and
 * starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnicastForwarding_Screen_refreshBtn_actionAdapter implements ActionListener {
  private UnicastForwarding_Screen adaptee;
  UnicastForwarding_Screen_refreshBtn_actionAdapter(UnicastForwarding_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
