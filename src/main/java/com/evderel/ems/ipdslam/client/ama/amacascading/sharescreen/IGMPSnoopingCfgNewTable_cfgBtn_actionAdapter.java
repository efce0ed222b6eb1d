/*
 * Forwards each action event it receives to IGMPSnoopingMgmt.cfgBtn_actionPerformed on the adaptee
 * supplied at construction, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter implements ActionListener {

  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cfgBtn_actionPerformed(e);
  }
}
