/*
 * Forwards each action event from the screen's Check button to jButton3_actionPerformed, which
 * runs the SNMP check.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class CheckNESNMPConnection_Screen_jButton3_actionAdapter implements java.awt.event.ActionListener {
  CheckNESNMPConnection_Screen adaptee;

  CheckNESNMPConnection_Screen_jButton3_actionAdapter(CheckNESNMPConnection_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
