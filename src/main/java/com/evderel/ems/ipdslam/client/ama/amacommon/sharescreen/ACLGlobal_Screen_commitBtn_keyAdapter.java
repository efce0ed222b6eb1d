/*
 * Forwards key presses on the Commit button to ACLGlobalMgmt.commitBtn_keyPressed, where only
 * Enter on the focused, enabled button triggers a commit.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLGlobal_Screen_commitBtn_keyAdapter
    extends KeyAdapter {

  private ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_commitBtn_keyAdapter(ACLGlobalMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.commitBtn_keyPressed(e);
  }
}
