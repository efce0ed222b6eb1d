/*
 * Passes every action event it receives, unchanged, to commitBtn_actionPerformed of the
 * SpanningTreeProtocalCfg stored at construction, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpanningTreeProtocalCfg_commitBtn_actionAdapter implements ActionListener {
  private SpanningTreeProtocalCfg adaptee;

  SpanningTreeProtocalCfg_commitBtn_actionAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
