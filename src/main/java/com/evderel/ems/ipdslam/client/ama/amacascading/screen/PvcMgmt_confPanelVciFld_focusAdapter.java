/*
 * Focus listener for the PvcMgmt given at construction. On focus loss it goes through its own
 * public method, which can also be called directly, to reach confPanelVciFld_focusLost.
 * Focus-gained uses FocusAdapter's empty method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;
  PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void focusLost(FocusEvent e) {
    PvcMgmt_confPanelVciFld_focusLost(e);
  }
  /**
   * Calls through to PvcMgmt.confPanelVciFld_focusLost; focusLost delegates here.
   */
  public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e) {
    adaptee.confPanelVciFld_focusLost(e);
  }
}
