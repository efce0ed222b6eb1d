/*
 * Focus listener for a table on VCtoVLAN_Screen; it keeps a reference to that screen and overrides
 * only focusGained.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Window's adapter class for focus function
 */
class VCtoVLAN_Screen_jTable2_focusAdapter extends FocusAdapter {
  private VCtoVLAN_Screen adaptee;

  VCtoVLAN_Screen_jTable2_focusAdapter(VCtoVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * The body is empty, so gaining focus calls nothing on the screen; focusLost keeps
   * FocusAdapter's empty default.
   */
  public void focusGained(FocusEvent e) {
  }
}
