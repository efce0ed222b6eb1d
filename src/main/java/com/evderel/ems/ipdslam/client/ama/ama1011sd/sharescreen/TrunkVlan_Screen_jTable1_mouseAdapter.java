/*
 * Sends clicks on TrunkVlan_Screen's jTable1 to jTable1_mouseClicked; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrunkVlan_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private TrunkVlan_Screen adaptee;

  TrunkVlan_Screen_jTable1_mouseAdapter(TrunkVlan_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Single and double clicks from any button are both forwarded, so click counting is left to the
   * handler.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
