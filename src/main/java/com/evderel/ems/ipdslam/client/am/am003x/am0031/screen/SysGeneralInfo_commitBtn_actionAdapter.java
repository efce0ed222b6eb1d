/*
 * Forwards Commit button action events to SysGeneralInfo.commitBtn_actionPerformed, which opens a
 * CommitDialog with the panel's parameters.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_commitBtn_actionAdapter implements ActionListener {
 SysGeneralInfo adaptee;

 SysGeneralInfo_commitBtn_actionAdapter(SysGeneralInfo adaptee)
 {
   this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
   adaptee.commitBtn_actionPerformed(e);
 }
}
