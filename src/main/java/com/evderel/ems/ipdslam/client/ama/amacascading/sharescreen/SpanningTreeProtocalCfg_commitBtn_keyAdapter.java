/*
 * Forwards each key press to commitBtn_keyPressed of the SpanningTreeProtocalCfg stored at
 * construction; key typed and released events use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_commitBtn_keyAdapter extends KeyAdapter {
  private SpanningTreeProtocalCfg adaptee;

  SpanningTreeProtocalCfg_commitBtn_keyAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
