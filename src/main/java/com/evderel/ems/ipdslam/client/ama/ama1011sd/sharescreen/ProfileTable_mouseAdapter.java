/*
 * Forwards mouse clicks to LocalProfileManagementScreen.mouseClickedProfileTable; press, release,
 * enter and exit events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProfileTable_mouseAdapter extends MouseAdapter {
  LocalProfileManagementScreen adaptee;

  ProfileTable_mouseAdapter(LocalProfileManagementScreen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.mouseClickedProfileTable(e);
  }
}
