/*
 * Passes each action event from the cancel button to PortProfileScreen.cancelBtn_actionPerformed,
 * so the screen handles the click itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_cancelBtn_actionAdapter implements ActionListener {
  private PortProfileScreen adaptee;
  PortProfileScreen_cancelBtn_actionAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
