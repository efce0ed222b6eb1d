/*
 * Forwards each action event it receives to RefreshBtn_actionPerformed on the IGMPSnoopingMgmt
 * passed to its constructor, which does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter implements java.awt.event.ActionListener {
  IGMPSnoopingMgmt adaptee;

  IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.RefreshBtn_actionPerformed(e);
  }
}
