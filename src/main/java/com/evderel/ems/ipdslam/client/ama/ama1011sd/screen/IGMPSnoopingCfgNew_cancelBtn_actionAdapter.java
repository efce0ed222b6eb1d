/*
 * Forwards the cancel button's action events to IGMPSnoopingMgmt.cancelBtn_actionPerformed, so the
 * management screen owns all the handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNew_cancelBtn_actionAdapter
    implements ActionListener {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cancelBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
