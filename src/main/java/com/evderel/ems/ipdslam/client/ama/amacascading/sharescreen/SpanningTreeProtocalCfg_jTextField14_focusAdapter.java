/*
 * Forwards each focusLost event to SpanningTreeProtocalCfg.jTextField14_focusLost; focus-gained
 * events fall to the FocusAdapter default and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SpanningTreeProtocalCfg_jTextField14_focusAdapter extends FocusAdapter {
  private SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_jTextField14_focusAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.jTextField14_focusLost(e);
  }
}
