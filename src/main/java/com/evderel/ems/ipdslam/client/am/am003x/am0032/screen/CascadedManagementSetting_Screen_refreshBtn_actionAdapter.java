/*
 * Forwards each action event from the refresh button it listens to into
 * CascadedManagementSetting_Screen.refreshBtn_actionPerformed, so the screen's handler runs
 * whenever that button fires.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class CascadedManagementSetting_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
  private CascadedManagementSetting_Screen adaptee;

  CascadedManagementSetting_Screen_refreshBtn_actionAdapter(CascadedManagementSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
