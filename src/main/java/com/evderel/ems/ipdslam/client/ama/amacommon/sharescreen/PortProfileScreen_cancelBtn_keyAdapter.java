/*
 * Passes each key press on the cancel button to PortProfileScreen.cancelBtn_keyPressed, which
 * decides what the key does.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_cancelBtn_keyAdapter extends KeyAdapter {
  private PortProfileScreen adaptee;
  PortProfileScreen_cancelBtn_keyAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void keyPressed(KeyEvent e) {
    adaptee.cancelBtn_keyPressed(e);
  }
}
