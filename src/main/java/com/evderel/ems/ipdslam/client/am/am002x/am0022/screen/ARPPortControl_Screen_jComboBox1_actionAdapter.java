/*
 * Forwards action events from the ARP port control screen's jComboBox1 to that screen's
 * jComboBox1_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
  private ARPPortControl_Screen adaptee;
  ARPPortControl_Screen_jComboBox1_actionAdapter(ARPPortControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
