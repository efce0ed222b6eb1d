/*
 * Forwards each action event it receives to IGMPSnoopingMgmt.cancelBtn_actionPerformed on the
 * adaptee supplied at construction, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNew_cancelBtn_actionAdapter implements ActionListener {

  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNew_cancelBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
