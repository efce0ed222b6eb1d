/*
 * Forwards each mouse click to VlanMgmt.VlanStaticTableModel_handleDoubleClick; single clicks
 * arrive too, so the handler decides on click count.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseEvent;

class VlanCfgNew_VlanStaticTableModel_mouseAdapter extends java.awt.event.MouseAdapter {
  VlanMgmt adaptee;

  VlanCfgNew_VlanStaticTableModel_mouseAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.VlanStaticTableModel_handleDoubleClick(e);
  }
}
