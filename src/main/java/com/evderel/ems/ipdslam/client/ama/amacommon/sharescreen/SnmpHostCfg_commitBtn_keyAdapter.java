/*
 * Overrides only keyPressed, so typed and released keys fall to KeyAdapter's empty methods, and
 * each press goes with its KeyEvent to commitBtn_keyPressed on the stored SnmpHostCfg.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on commitBtn to SnmpHostCfg.
 */
class SnmpHostCfg_commitBtn_keyAdapter extends KeyAdapter {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_commitBtn_keyAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
