/*
 * Forwards key-typed events to confPanelVciFld_keyTyped on the given PvcMgmt; pressed and released
 * keys use KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PvcMgmt_confPanelVciFld_keyAdapter extends KeyAdapter{
  private PvcMgmt adaptee;
  PvcMgmt_confPanelVciFld_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.confPanelVciFld_keyTyped(e);
  }
}
