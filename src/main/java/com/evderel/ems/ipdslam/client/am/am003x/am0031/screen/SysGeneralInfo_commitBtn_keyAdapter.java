/*
 * Passes key releases on the Commit button to SysGeneralInfo.commitBtn_keyReleased, which clicks
 * the button when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysGeneralInfo_commitBtn_keyAdapter extends KeyAdapter {
 SysGeneralInfo adaptee;

 SysGeneralInfo_commitBtn_keyAdapter(SysGeneralInfo adaptee)
 {
   this.adaptee = adaptee;
 }
 public void keyReleased(KeyEvent e)
 {
   adaptee.commitBtn_keyReleased(e);
 }
}
