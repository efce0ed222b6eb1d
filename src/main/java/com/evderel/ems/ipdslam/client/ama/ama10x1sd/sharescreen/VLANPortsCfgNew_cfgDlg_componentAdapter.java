/*
 * Forwards resize events of the dialog it is attached to to VlanPortsMgmt.cfgDlg_componentResized;
 * the other component events are ignored by this adapter.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VLANPortsCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNew_cfgDlg_componentAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.cfgDlg_componentResized(e);
  }
}
