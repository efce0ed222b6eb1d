/*
 * Forwards action events from a radio button to VCtoVLAN_Screen's jRadioButton5_actionPerformed,
 * so selecting the button triggers the screen's handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

/**
 * Window's adapter class for action function
 */
class VCtoVLAN_Screen_jRadioButton5_actionAdapter implements java.awt.event.ActionListener {
  private VCtoVLAN_Screen adaptee;

  VCtoVLAN_Screen_jRadioButton5_actionAdapter(VCtoVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Passes the event unchanged; the selection state must be read from the event source or the
   * screen itself.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton5_actionPerformed(e);
  }
}
