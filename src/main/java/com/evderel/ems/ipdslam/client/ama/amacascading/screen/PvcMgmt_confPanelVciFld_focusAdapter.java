package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;
  PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Calls through to PvcMgmt.confPanelVciFld_focusLost only when this named method itself is
   * invoked.
   */
  public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e) {
    adaptee.confPanelVciFld_focusLost(e);
  }
}
