/*
 * Forwards focus-lost events to batchPanelVciFld_focusLost on the given PvcMgmt; focus-gained uses
 * FocusAdapter's empty method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;
  PvcMgmt_batchPanelVciFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.batchPanelVciFld_focusLost(e);
  }
}
