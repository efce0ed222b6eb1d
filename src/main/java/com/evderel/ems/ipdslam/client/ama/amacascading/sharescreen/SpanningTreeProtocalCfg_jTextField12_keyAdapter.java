/*
 * Forwards only key typed events to jTextField12_keyTyped of the SpanningTreeProtocalCfg stored at
 * construction; key pressed and released use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField12_keyAdapter extends KeyAdapter {
  private SpanningTreeProtocalCfg adaptee;

  SpanningTreeProtocalCfg_jTextField12_keyAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jTextField12_keyTyped(e);
  }
}
