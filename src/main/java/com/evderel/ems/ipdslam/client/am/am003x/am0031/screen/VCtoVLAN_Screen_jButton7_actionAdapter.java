/*
 * Connects a button's action events to VCtoVLAN_Screen by calling its jButton7_actionPerformed
 * handler for each event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VCtoVLAN_Screen_jButton7_actionAdapter implements java.awt.event.ActionListener {
  private VCtoVLAN_Screen adaptee;

  /**
   * Holds the screen for the adapter's lifetime; a null screen fails only when the first event
   * arrives.
   */
  VCtoVLAN_Screen_jButton7_actionAdapter(VCtoVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton7_actionPerformed(e);
  }
}
