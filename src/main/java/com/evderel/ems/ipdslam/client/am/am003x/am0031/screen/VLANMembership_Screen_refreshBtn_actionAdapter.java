/*
 * Sends each action event from the refresh button to VLANMembership_Screen's
 * refreshBtn_actionPerformed, leaving the refresh logic to the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VLANMembership_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  private VLANMembership_Screen adaptee;

  VLANMembership_Screen_refreshBtn_actionAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Passes the event unchanged; because this runs for each action event, two clicks cause two
   * calls.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
