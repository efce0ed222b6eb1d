/*
 * Forwards Submit button action events to SysGeneralInfo.submitBtn_actionPerformed, which checks
 * the editable fields and sends them in one SNMP set.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_submitBtn_actionAdapter implements ActionListener {
 SysGeneralInfo adaptee;

 SysGeneralInfo_submitBtn_actionAdapter(SysGeneralInfo adaptee)
 {
   this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
   adaptee.submitBtn_actionPerformed(e);
 }
}
