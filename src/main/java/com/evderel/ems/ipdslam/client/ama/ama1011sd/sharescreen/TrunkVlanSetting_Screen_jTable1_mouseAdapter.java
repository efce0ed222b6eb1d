package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the trunk VLAN table to TrunkVlanSetting_Screen.
 */
class TrunkVlanSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private TrunkVlanSetting_Screen adaptee;

  TrunkVlanSetting_Screen_jTable1_mouseAdapter(TrunkVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * The table updates its selection on press, so by the click the clicked row is already selected.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
