/*
 * Forwards each key press to addBtn_keyPressed on the PvcMgmt given at construction; key typed and
 * released events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_addBtn_keyAdapter extends KeyAdapter {
  private PvcMgmt adaptee;
  AMAPVCCfgScreen_addBtn_keyAdapter(PvcMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.addBtn_keyPressed(e);
  }
}
