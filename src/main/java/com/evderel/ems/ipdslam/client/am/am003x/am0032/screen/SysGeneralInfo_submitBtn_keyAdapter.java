/*
 * Forwards each key release on the Submit button to submitBtn_keyReleased on the SysGeneralInfo
 * panel given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysGeneralInfo_submitBtn_keyAdapter extends KeyAdapter {
  SysGeneralInfo adaptee;

  SysGeneralInfo_submitBtn_keyAdapter(SysGeneralInfo adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.submitBtn_keyReleased(e);
  }
}
