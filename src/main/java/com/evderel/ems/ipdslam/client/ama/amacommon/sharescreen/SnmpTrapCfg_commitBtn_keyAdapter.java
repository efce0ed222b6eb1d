/*
 * Overrides only keyPressed, so typed and released keys fall to KeyAdapter's empty methods, and
 * each press goes with its KeyEvent to commitBtn_keyPressed on the stored SnmpTrapCfg.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on commitBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_commitBtn_keyAdapter extends KeyAdapter {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_commitBtn_keyAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
