/*
 * Forwards every mouseClicked event, whatever its click count, to JTableDoubleClicked on the
 * IGMPSnoopingMgmt given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseEvent;

class IGMPSnoopingCfgNewTable_mouseAdapter extends java.awt.event.MouseAdapter {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNewTable_mouseAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.JTableDoubleClicked(e);
  }
}
