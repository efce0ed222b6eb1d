/*
 * Forwards keyPressed events to SysTrapMgmt.commitBtn_keyPressed; typed and released keys fall to
 * the KeyAdapter no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_commitBtn_keyAdapter extends KeyAdapter {
  private SysTrapMgmt adaptee;
  SysTrapCfgNew_commitBtn_keyAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
