/*
 * Forwards the commit button's action events to IGMPSnoopingMgmt.commitBtn_actionPerformed, so the
 * management screen owns all the handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNew_commitBtn_actionAdapter
    implements ActionListener {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_commitBtn_actionAdapter( IGMPSnoopingMgmt
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
