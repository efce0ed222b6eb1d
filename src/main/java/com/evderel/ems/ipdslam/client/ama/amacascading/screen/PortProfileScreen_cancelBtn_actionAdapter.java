/*
 * Forwards each action event it receives to cancelBtn_actionPerformed of the PortProfileScreen
 * passed in at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_cancelBtn_actionAdapter implements ActionListener{

  private PortProfileScreen adaptee;

  PortProfileScreen_cancelBtn_actionAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
