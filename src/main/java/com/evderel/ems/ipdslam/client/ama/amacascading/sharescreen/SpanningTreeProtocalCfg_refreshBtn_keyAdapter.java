/*
 * Forwards keyPressed events to the adaptee's refreshBtn_keyPressed; typed and released keys fall
 * to the KeyAdapter no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_refreshBtn_keyAdapter extends KeyAdapter {
  private SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_refreshBtn_keyAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
