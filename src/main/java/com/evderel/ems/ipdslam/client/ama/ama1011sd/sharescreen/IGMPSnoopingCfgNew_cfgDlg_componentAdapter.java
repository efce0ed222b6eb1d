/*
 * Relays resize events to IGMPSnoopingMgmt.cfgDlg_componentResized; moves, shows and hides fall
 * through to the empty ComponentAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ComponentEvent;

class IGMPSnoopingCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cfgDlg_componentAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.cfgDlg_componentResized(e);
  }
}
