/*
 * Forwards only resize events of the watched component to VlanPortsMgmt.cfgDlg_componentResized;
 * moved, shown and hidden events keep ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
