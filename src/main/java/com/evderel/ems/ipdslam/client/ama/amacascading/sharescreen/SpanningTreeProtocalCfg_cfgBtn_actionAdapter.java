/*
 * Passes every action event it receives, unchanged, to cfgBtn_actionPerformed of the
 * SpanningTreeProtocalCfg stored at construction, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpanningTreeProtocalCfg_cfgBtn_actionAdapter implements ActionListener {
  private SpanningTreeProtocalCfg adaptee;

  SpanningTreeProtocalCfg_cfgBtn_actionAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cfgBtn_actionPerformed(e);
  }
}
