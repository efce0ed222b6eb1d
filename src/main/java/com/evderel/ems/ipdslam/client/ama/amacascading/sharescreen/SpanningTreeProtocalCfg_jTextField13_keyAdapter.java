/*
 * Forwards each keyTyped event it receives to the adaptee's jTextField13_keyTyped method, so all
 * handling for that field stays in SpanningTreeProtocalCfg.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField13_keyAdapter extends KeyAdapter {
  private SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_jTextField13_keyAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField13_keyTyped(e);
  }
}
