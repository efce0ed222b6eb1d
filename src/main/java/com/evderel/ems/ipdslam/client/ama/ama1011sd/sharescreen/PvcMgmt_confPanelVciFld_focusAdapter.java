package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends configuration VCI focus loss to PvcMgmt only when that method is called directly, since it
 * does not override focusLost.
 */
class PvcMgmt_confPanelVciFld_focusAdapter extends FocusAdapter {
  private PvcMgmt adaptee;

  PvcMgmt_confPanelVciFld_focusAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  // Not an override of focusLost; AWT never calls this method itself.
  public void PvcMgmt_confPanelVciFld_focusLost(FocusEvent e) {
    adaptee.confPanelVciFld_focusLost(e);
  }
}
