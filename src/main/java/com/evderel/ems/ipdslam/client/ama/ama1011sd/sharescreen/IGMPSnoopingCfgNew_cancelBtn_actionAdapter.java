/*
 * Forwards each action event it receives to cancelBtn_actionPerformed on the IGMPSnoopingMgmt
 * passed to its constructor, which does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cancelBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
