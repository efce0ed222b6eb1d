/*
 * Forwards every mouse click, single ones included since no click count is checked here, to
 * VlanPortsMgmt.JTableDoubleClicked; other mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
