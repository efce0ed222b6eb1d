/*
 * Calls VlanStaticMgmt.selBridgeDlg_componentResized when the bridge selection dialog is resized;
 * this dialog has a handler of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_selBridgeDlg_componentAdapter extends java.awt.event.ComponentAdapter{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_selBridgeDlg_componentAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.selBridgeDlg_componentResized(e);
  }
}
