/*
 * Forwards the Enable button's action events to PortStatusMgmt.enableBtn_actionPerformed, which
 * sends the enable request; the adapter keeps no state beyond the panel.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_enableBtn_actionAdapter implements ActionListener {
  private PortStatusMgmt adaptee;
  PortStatus_Screen_enableBtn_actionAdapter(PortStatusMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.enableBtn_actionPerformed(e);
  }
}
