/*
 * Passes only resize events to SysTrapMgmt.cfgDlg_componentResized. Move, show and hide events
 * fall to the ComponentAdapter no-op defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SysTrapCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
  SysTrapMgmt adaptee;

  SysTrapCfgNew_cfgDlg_componentAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void componentResized(ComponentEvent e) {
    adaptee.cfgDlg_componentResized(e);
  }
}
