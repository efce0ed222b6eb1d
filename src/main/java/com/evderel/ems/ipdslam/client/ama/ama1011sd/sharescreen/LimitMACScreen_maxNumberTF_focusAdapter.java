/*
 * Passes focus loss of the Limit MAC field to LimitMACScreen, which rewrites the text clamped to
 * 0..16 or 0..256, or 0 if unparsable.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LimitMACScreen_maxNumberTF_focusAdapter extends FocusAdapter {
  private LimitMACScreen adaptee;
  LimitMACScreen_maxNumberTF_focusAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.maxNumberTF_focusLost(e);
  }
}
