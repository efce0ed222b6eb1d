/*
 * Passes typed-key events to PvcMgmt.confPanelVpiFld_keyTyped; pressed and released events keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVpiFld_keyAdapter extends KeyAdapter {
  private PvcMgmt adaptee;

  PvcMgmt_confPanelVpiFld_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.confPanelVpiFld_keyTyped(e);
  }
}
