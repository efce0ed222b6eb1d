/*
 * Forwards Submit button clicks to ARPProxySetting_Screen.submitBtn_actionPerformed, which
 * confirms with the user and then sends the SNMP set.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxySetting_Screen_submitBtn_actionAdapter implements ActionListener {
  private ARPProxySetting_Screen adaptee;
  ARPProxySetting_Screen_submitBtn_actionAdapter(ARPProxySetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
