/*
 * Forwards resize events from the configuration dialog to
 * IGMPSnoopingMgmt.cfgDlg_componentResized, which can re-lay out the dialog's contents.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class IGMPSnoopingCfgNew_cfgDlg_componentAdapter
    extends ComponentAdapter {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cfgDlg_componentAdapter(
      IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e) {
    adaptee.cfgDlg_componentResized(e);
  }
}
