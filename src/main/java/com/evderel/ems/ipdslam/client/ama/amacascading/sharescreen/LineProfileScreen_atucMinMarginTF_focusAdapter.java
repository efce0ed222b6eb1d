/*
 * Calls atucMinMarginTF_focusLost on the stored LineProfileScreen each time focus is lost; focus
 * gained is left to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LineProfileScreen_atucMinMarginTF_focusAdapter extends FocusAdapter {
  private LineProfileScreen adaptee;

  LineProfileScreen_atucMinMarginTF_focusAdapter(LineProfileScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.atucMinMarginTF_focusLost(e);
  }
}
