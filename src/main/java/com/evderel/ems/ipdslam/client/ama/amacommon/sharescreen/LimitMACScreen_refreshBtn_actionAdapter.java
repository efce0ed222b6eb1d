/*
 * Forwards each refreshBtn action event to LimitMACScreen.refreshBtn_actionPerformed on the screen
 * it was built with, adding nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_refreshBtn_actionAdapter implements ActionListener {
  private LimitMACScreen adaptee;
  LimitMACScreen_refreshBtn_actionAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
