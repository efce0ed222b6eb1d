/*
 * Routes refreshBtn action events to SpanningTreeProtocalCfg.refreshBtn_actionPerformed; the
 * adaptee is fixed at construction and does all the work.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpanningTreeProtocalCfg_refreshBtn_actionAdapter implements ActionListener {
  SpanningTreeProtocalCfg adaptee;
  SpanningTreeProtocalCfg_refreshBtn_actionAdapter(SpanningTreeProtocalCfg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
