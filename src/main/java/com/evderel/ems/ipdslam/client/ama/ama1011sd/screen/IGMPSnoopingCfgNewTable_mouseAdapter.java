/*
 * Passes every mouse click on the table to IGMPSnoopingMgmt.JTableDoubleClicked, which receives
 * the event for single clicks as well.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
