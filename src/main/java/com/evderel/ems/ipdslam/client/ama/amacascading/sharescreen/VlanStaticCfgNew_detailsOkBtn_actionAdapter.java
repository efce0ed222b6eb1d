/*
 * Sends action events from the OK button of the details dialog to
 * VlanStaticMgmt.detailsOkBtn_actionPerformed for handling there.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsOkBtn_actionAdapter implements ActionListener{
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_detailsOkBtn_actionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.detailsOkBtn_actionPerformed(e);
  }
}
