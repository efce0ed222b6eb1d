package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileList_Screen$4 extends FocusAdapter {
  VLANProfileList_Screen$4(VLANProfileList_Screen aThis$0) {
    this$0 = aThis$0;
  }

  /**
   * Focus on this component enables jButton1 on profilePanel3, and nothing here disables it again.
   */
  public void focusGained(FocusEvent e) {
    this$0.profilePanel3.jButton1.setEnabled(true);
  }

  private final VLANProfileList_Screen this$0;
}
