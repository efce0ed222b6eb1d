/*
 * Forwards resize events to VlanMgmt.dlg_componentResized, the handler the cfgDlg adapter also
 * calls, so one method serves both dialogs.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class VlanCfgNew_detailsDlg_componentAdapter extends java.awt.event.ComponentAdapter {
  VlanMgmt adaptee;

  VlanCfgNew_detailsDlg_componentAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void componentResized(ComponentEvent e) {
    adaptee.dlg_componentResized(e);
  }
}
