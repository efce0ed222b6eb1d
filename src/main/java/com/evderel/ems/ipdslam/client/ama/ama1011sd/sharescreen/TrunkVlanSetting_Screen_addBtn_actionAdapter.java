/*
 * Each instance stays bound to one TrunkVlanSetting_Screen; the event goes through as is, so what
 * the add button does is decided entirely in addBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the addBtn button's action event to TrunkVlanSetting_Screen.
 */
class TrunkVlanSetting_Screen_addBtn_actionAdapter implements ActionListener {
  private TrunkVlanSetting_Screen adaptee;

  TrunkVlanSetting_Screen_addBtn_actionAdapter(TrunkVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Runs on the AWT event dispatch thread, so long work in the handler freezes the screen until it
   * returns.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
