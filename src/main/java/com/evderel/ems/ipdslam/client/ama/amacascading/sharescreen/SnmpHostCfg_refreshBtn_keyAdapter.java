/*
 * Forwards each key press to refreshBtn_keyPressed of the stored SnmpHostCfg; key typed and
 * released events use KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpHostCfg_refreshBtn_keyAdapter extends KeyAdapter {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_refreshBtn_keyAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
