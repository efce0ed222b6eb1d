/*
 * Forwards the port combo box's action events to jComboBox1_actionPerformed, so each port change
 * starts a new query; jbInit attaches one instance.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_jComboBox1_actionAdapter
    implements ActionListener {
  private ManualVlanSetting_Screen adaptee;
  ManualVlanSetting_Screen_jComboBox1_actionAdapter(ManualVlanSetting_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
