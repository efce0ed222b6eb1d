package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends configuration VCI focus loss to PvcMgmt through focusLost.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;

  PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void focusLost(FocusEvent e) {
    PvcMgmt_confPanelVciFld_focusLost(e);
  }

  // Not an override of focusLost; AWT never calls this method itself.
  public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e) {
    adaptee.confPanelVciFld_focusLost(e);
  }
}
