/*
 * Calls aturTargetMarginTF_focusLost on the LineProfileScreen stored at construction each time
 * focus is lost; focus gained stays FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LineProfileScreen_aturTargetMarginTF_focusAdapter extends FocusAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_aturTargetMarginTF_focusAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.aturTargetMarginTF_focusLost(e);
  }
}
