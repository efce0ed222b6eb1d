/*
 * Sends action events from the cancel button of the configuration dialog to
 * VlanStaticMgmt.cfgCancelBtn_actionPerformed for handling there.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_cfgCancelBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_cfgCancelBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cfgCancelBtn_actionPerformed(e);
  }
}
