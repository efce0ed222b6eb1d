/*
 * Extends KeyAdapter and overrides only keyPressed, so refreshBtn key presses reach LimitMACScreen
 * and other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_refreshBtn_keyAdapter extends KeyAdapter {
  private LimitMACScreen adaptee;
  LimitMACScreen_refreshBtn_keyAdapter(LimitMACScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
