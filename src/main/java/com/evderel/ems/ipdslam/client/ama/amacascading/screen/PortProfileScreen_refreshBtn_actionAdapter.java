/*
 * Forwards each action event it receives to refreshBtn_actionPerformed of the PortProfileScreen
 * passed in at construction, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_refreshBtn_actionAdapter implements ActionListener{

  private PortProfileScreen adaptee;

  PortProfileScreen_refreshBtn_actionAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
