/*
 * Calls VlanStaticMgmt.dlg_componentResized when the configuration dialog is resized; the details
 * dialog's adapter calls the same method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_cfgDlg_componentAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.dlg_componentResized(e);
  }
}
