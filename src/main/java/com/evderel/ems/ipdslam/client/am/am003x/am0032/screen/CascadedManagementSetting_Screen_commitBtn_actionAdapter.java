/*
 * Forwards each action event from the commit button it listens to into
 * CascadedManagementSetting_Screen.commitBtn_actionPerformed, so the screen's handler runs
 * whenever that button fires.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class CascadedManagementSetting_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
  private CascadedManagementSetting_Screen adaptee;

  CascadedManagementSetting_Screen_commitBtn_actionAdapter(CascadedManagementSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
