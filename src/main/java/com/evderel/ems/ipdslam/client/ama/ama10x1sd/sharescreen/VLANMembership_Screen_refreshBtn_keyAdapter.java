/*
 * Passes key releases, not presses, on the refresh button to
 * VlanMembership.refreshBtn_keyReleased; the listener only holds the target and delegates.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANMembership_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  VlanMembership adaptee;

  VLANMembership_Screen_refreshBtn_keyAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}
