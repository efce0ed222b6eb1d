/*
 * Forwards each action event it receives to the refreshBtn_actionPerformed handler of the
 * ManualVlanSetting_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class ManualVlanSetting_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_refreshBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
