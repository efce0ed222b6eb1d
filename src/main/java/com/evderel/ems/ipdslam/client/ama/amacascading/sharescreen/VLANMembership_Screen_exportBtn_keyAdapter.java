/*
 * Passes key releases on the export button to exportBtn_keyReleased of the held VlanMembership;
 * other key events fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
