/*
 * Forwards the refresh button's action events to IGMPSnoopingMgmt.RefreshBtn_actionPerformed, so
 * the management screen keeps all the handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter
    implements ActionListener {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter( IGMPSnoopingMgmt
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.RefreshBtn_actionPerformed(e);
  }
}
