/*
 * Passes each action event from the refresh button to
 * PortProfileScreen.refreshBtn_actionPerformed, so the screen handles the click itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_refreshBtn_actionAdapter implements ActionListener {
  private PortProfileScreen adaptee;
  PortProfileScreen_refreshBtn_actionAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
