/*
 * Forwards every mouseClicked event to IGMPSnoopingMgmt.JTableDoubleClicked, whatever its click
 * count, so any filtering happens in that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IGMPSnoopingCfgNewTable_mouseAdapter extends MouseAdapter {

  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNewTable_mouseAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.JTableDoubleClicked(e);
  }
}
