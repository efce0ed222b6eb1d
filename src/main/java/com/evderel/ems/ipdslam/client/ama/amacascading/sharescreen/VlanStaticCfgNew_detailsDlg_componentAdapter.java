/*
 * Calls VlanStaticMgmt.dlg_componentResized when the details dialog is resized; the configuration
 * dialog's adapter shares that handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_detailsDlg_componentAdapter extends java.awt.event.ComponentAdapter{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_detailsDlg_componentAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.dlg_componentResized(e);
  }
}
