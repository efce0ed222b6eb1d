/*
 * Forwards each action event from the third radio button it listens to into
 * CascadedManagementSetting_Screen.jRadioButton3_actionPerformed, so the screen reacts when that
 * button is chosen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class CascadedManagementSetting_Screen_jRadioButton3_actionAdapter implements java.awt.event.ActionListener {
  private CascadedManagementSetting_Screen adaptee;

  CascadedManagementSetting_Screen_jRadioButton3_actionAdapter(CascadedManagementSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton3_actionPerformed(e);
  }
}
