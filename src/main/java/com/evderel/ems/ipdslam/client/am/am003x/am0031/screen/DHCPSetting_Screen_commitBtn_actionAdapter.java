/*
 * Forwards Commit button clicks to DHCPSetting_Screen.commitBtn_actionPerformed, which runs the
 * commit dialog; jbInit registers one instance.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPSetting_Screen_commitBtn_actionAdapter implements ActionListener{
  private DHCPSetting_Screen adaptee;
  DHCPSetting_Screen_commitBtn_actionAdapter(DHCPSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
