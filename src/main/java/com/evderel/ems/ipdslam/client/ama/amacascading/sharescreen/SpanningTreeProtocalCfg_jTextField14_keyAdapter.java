/*
 * Forwards each keyTyped event to the adaptee's jTextField14_keyTyped method; pressed and released
 * events fall to the KeyAdapter no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField14_keyAdapter extends KeyAdapter {
  private SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_jTextField14_keyAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField14_keyTyped(e);
  }
}
