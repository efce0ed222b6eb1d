/*
 * Forwards every mouse click to VlanStaticTableModel_handleDoubleClick on the wrapped VlanMgmt;
 * this adapter does not check the click count.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VlanCfgNew_VlanStaticTableModel_mouseAdapter extends MouseAdapter {
  VlanMgmt adaptee;
  VlanCfgNew_VlanStaticTableModel_mouseAdapter(VlanMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.VlanStaticTableModel_handleDoubleClick(e);
  }
}
