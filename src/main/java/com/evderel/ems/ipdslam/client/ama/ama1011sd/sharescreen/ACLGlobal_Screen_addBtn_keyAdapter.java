/*
 * Passes each key press on the Add button to ACLGlobalMgmt.addBtn_keyPressed, which acts only on
 * Enter while the button is focused and enabled.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLGlobal_Screen_addBtn_keyAdapter extends KeyAdapter {
  private ACLGlobalMgmt adaptee;
  ACLGlobal_Screen_addBtn_keyAdapter(ACLGlobalMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.addBtn_keyPressed(e);
  }
}
