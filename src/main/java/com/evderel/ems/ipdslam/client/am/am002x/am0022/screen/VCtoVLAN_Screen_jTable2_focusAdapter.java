package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Listens for focus on the table but takes no action; removing the listener changes nothing.
 */
class VCtoVLAN_Screen_jTable2_focusAdapter extends FocusAdapter {
  private VCtoVLAN_Screen adaptee;
  VCtoVLAN_Screen_jTable2_focusAdapter(VCtoVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    // Focus changes on the table need no handling.
  }
}
