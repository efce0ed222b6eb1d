/*
 * Forwards each focusLost event to SpanningTreeProtocalCfg.jTextField2_focusLost; focus-gained
 * events fall to the FocusAdapter default and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SpanningTreeProtocalCfg_jTextField2_focusAdapter extends FocusAdapter {
  private SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_jTextField2_focusAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.jTextField2_focusLost(e);
  }
}
