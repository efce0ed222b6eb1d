/*
 * Forwards key presses to TrunkVlan_Screen.submitBtn_keyPressed; released and typed keys keep
 * KeyAdapter's empty handlers, so only the press reaches the screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkVlan_Screen_submitBtn_keyAdapter extends KeyAdapter {
  private TrunkVlan_Screen adaptee;

  TrunkVlan_Screen_submitBtn_keyAdapter(TrunkVlan_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.submitBtn_keyPressed(e);
  }
}
