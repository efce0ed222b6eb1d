/*
 * Passes key releases to refreshBtn_keyReleased of the held VlanMembership; presses and typed keys
 * fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
