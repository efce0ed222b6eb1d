/*
 * Forwards each action event it receives to the exportBtn_actionPerformed handler of the
 * ManualVlanSetting_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class ManualVlanSetting_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_exportBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
