/*
 * Forwards resize events to VlanMgmt.dlg_componentResized, the same handler the details-dialog
 * adapter calls, so resizes from both arrive there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentEvent;

class VlanCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter {
  VlanMgmt adaptee;

  VlanCfgNew_cfgDlg_componentAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void componentResized(ComponentEvent e) {
    adaptee.dlg_componentResized(e);
  }
}
