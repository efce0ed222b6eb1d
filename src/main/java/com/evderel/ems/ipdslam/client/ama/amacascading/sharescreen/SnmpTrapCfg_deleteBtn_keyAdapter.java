/*
 * Forwards each key press to deleteBtn_keyPressed of the stored SnmpTrapCfg; key typed and
 * released events use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpTrapCfg_deleteBtn_keyAdapter extends KeyAdapter {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_deleteBtn_keyAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.deleteBtn_keyPressed(e);
  }
}
