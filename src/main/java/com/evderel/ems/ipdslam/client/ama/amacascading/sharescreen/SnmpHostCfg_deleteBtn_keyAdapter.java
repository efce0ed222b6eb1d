/*
 * Forwards each key press to deleteBtn_keyPressed of the stored SnmpHostCfg; key typed and
 * released events use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_deleteBtn_keyAdapter extends KeyAdapter {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_deleteBtn_keyAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.deleteBtn_keyPressed(e);
  }
}
