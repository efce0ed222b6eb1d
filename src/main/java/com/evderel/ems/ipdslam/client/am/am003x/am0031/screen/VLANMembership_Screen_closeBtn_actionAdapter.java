/*
 * Relays action events from the close button to VLANMembership_Screen's closeBtn_actionPerformed,
 * so closing is handled by the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VLANMembership_Screen_closeBtn_actionAdapter implements java.awt.event.ActionListener {
  private VLANMembership_Screen adaptee;

  VLANMembership_Screen_closeBtn_actionAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Forwards the event as it is; what closing does is decided entirely in the screen's handler.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.closeBtn_actionPerformed(e);
  }
}
