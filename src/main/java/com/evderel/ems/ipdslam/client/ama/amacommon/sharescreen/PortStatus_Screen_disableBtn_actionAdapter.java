/*
 * Forwards the Disable button's action events to PortStatusMgmt.disableBtn_actionPerformed, which
 * sends the disable request; the adapter keeps no state beyond the panel.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_disableBtn_actionAdapter implements ActionListener {
  private PortStatusMgmt adaptee;
  PortStatus_Screen_disableBtn_actionAdapter(PortStatusMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.disableBtn_actionPerformed(e);
  }
}
