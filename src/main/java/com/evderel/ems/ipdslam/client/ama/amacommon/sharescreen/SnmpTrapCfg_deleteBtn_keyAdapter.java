/*
 * Overrides only keyPressed, so typed and released keys fall to KeyAdapter's empty methods, and
 * each press goes with its KeyEvent to deleteBtn_keyPressed on the stored SnmpTrapCfg.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on deleteBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_deleteBtn_keyAdapter extends KeyAdapter {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_deleteBtn_keyAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.deleteBtn_keyPressed(e);
  }
}
