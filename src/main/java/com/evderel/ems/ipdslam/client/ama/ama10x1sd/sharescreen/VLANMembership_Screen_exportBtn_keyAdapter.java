/*
 * Passes key releases, not presses, on the export button to VlanMembership.exportBtn_keyReleased;
 * the listener only holds the target and delegates.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANMembership_Screen_exportBtn_keyAdapter extends KeyAdapter {
  VlanMembership adaptee;

  VLANMembership_Screen_exportBtn_keyAdapter(VlanMembership adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}
