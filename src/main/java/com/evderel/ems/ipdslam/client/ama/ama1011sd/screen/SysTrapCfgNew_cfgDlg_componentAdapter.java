/*
 * Forwards resize events of the component it is attached to to
 * SysTrapMgmt.cfgDlg_componentResized; moves, shows and hides keep ComponentAdapter's empty
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 * <p>Description: SYS Trap Management</p>
 *
 */
class SysTrapCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
  SysTrapMgmt adaptee;
  SysTrapCfgNew_cfgDlg_componentAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void componentResized(ComponentEvent e) {
    adaptee.cfgDlg_componentResized(e);
  }
}
