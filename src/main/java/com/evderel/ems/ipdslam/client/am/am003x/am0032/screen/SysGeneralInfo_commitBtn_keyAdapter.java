/*
 * Forwards each key release on the Commit button to commitBtn_keyReleased on the SysGeneralInfo
 * panel given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysGeneralInfo_commitBtn_keyAdapter extends KeyAdapter {
  SysGeneralInfo adaptee;

  SysGeneralInfo_commitBtn_keyAdapter(SysGeneralInfo adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.commitBtn_keyReleased(e);
  }
}
