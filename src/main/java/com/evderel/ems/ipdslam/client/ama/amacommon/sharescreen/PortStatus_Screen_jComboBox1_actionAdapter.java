/*
 * Forwards port combo selections to PortStatusMgmt.jComboBox1_actionPerformed, which starts a
 * status read; customInit registers it only after setting the initial selection.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_jComboBox1_actionAdapter implements ActionListener {
  private PortStatusMgmt adaptee;
  PortStatus_Screen_jComboBox1_actionAdapter(PortStatusMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
