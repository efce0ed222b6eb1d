/*
 * Forwards each action event from the Commit button to commitBtn_actionPerformed on the
 * SysGeneralInfo panel given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_commitBtn_actionAdapter implements ActionListener {
  SysGeneralInfo adaptee;

  SysGeneralInfo_commitBtn_actionAdapter(SysGeneralInfo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
