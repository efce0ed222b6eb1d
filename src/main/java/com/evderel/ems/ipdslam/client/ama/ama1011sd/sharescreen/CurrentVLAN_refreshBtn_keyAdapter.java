/*
 * Key listener that sends every key press it receives to refreshBtn_keyPressed of the
 * VlanCurrentState object given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_refreshBtn_keyAdapter extends KeyAdapter {
  private VlanCurrentState adaptee;
  CurrentVLAN_refreshBtn_keyAdapter(VlanCurrentState adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
