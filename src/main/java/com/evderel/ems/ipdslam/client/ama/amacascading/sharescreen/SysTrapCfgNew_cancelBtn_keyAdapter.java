/*
 * Forwards keyReleased events from the cancel button to SysTrapMgmt.cancelBtn_keyReleased; pressed
 * and typed keys fall to the KeyAdapter no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cancelBtn_keyAdapter extends KeyAdapter {
  SysTrapMgmt adaptee;

  SysTrapCfgNew_cancelBtn_keyAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.cancelBtn_keyReleased(e);
  }
}
