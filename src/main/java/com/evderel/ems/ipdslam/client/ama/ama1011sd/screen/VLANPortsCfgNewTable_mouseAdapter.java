/*
 * Forwards each mouse click to VlanPortsMgmt.JTableDoubleClicked; single clicks arrive too, so
 * that method must check the click count.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANPortsCfgNewTable_mouseAdapter extends MouseAdapter {
  VlanPortsMgmt adaptee;

  VLANPortsCfgNewTable_mouseAdapter(VlanPortsMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.JTableDoubleClicked(e);
  }
}
