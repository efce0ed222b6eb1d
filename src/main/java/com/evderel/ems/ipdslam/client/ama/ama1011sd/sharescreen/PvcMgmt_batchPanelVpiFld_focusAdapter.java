/*
 * Calls PvcMgmt.batchPanelVpiFld_focusLost whenever the watched component loses focus; focus
 * gained keeps FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVpiFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;

  PvcMgmt_batchPanelVpiFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.batchPanelVpiFld_focusLost(e);
  }
}
