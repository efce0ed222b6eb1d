/*
 * Connects the refresh button's action events to TrunkVlan_Screen.refreshBtn_actionPerformed,
 * handing over the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkVlan_Screen_refreshBtn_actionAdapter implements ActionListener {
  private TrunkVlan_Screen adaptee;

  TrunkVlan_Screen_refreshBtn_actionAdapter(TrunkVlan_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Called by AWT on the event dispatch thread for each button action.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
