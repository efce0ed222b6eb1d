/*
 * Calls dlg_componentResized on the wrapped VlanMgmt on each resize; move, show and hide events
 * fall to the empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
  VlanMgmt adaptee;
  VlanCfgNew_cfgDlg_componentAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void componentResized(ComponentEvent e) {
    adaptee.dlg_componentResized(e);
  }
}
