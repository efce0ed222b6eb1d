/*
 * Forwards key releases on the ARP broadcast screen's Commit button to commitBtn_keyReleased,
 * which turns Enter into a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ARPBroadcastSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
  ARPBroadcastSetting_Screen adaptee;

  ARPBroadcastSetting_Screen_commitBtn_keyAdapter(ARPBroadcastSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
