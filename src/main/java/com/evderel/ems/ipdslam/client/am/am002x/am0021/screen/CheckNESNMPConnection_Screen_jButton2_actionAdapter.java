/*
 * Forwards each action event from the screen's Clear button to jButton2_actionPerformed, which
 * empties the result log.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class CheckNESNMPConnection_Screen_jButton2_actionAdapter implements java.awt.event.ActionListener {
  CheckNESNMPConnection_Screen adaptee;

  CheckNESNMPConnection_Screen_jButton2_actionAdapter(CheckNESNMPConnection_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
