/*
 * Connects a button's action events to VLANMembership_Screen by calling its
 * jButton2_actionPerformed handler for each event fired.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class VLANMembership_Screen_jButton2_actionAdapter implements java.awt.event.ActionListener {
  private VLANMembership_Screen adaptee;

  VLANMembership_Screen_jButton2_actionAdapter(VLANMembership_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Adds no checks or state, so every action event the button fires reaches the screen unchanged.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
