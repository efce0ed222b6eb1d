/*
 * Passes each key press on the refresh button to PortProfileScreen.refreshBtn_keyPressed, which
 * decides what the key does.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_refreshBtn_keyAdapter extends KeyAdapter {
  private PortProfileScreen adaptee;
  PortProfileScreen_refreshBtn_keyAdapter(PortProfileScreen adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
