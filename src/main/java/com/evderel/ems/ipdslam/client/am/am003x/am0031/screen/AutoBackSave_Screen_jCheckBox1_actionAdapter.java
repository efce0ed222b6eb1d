/*
 * Forwards action events from the backup check box to jCheckBox1_actionPerformed, which enables or
 * disables that row's weekday, hour and minute combos.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoBackSave_Screen_jCheckBox1_actionAdapter implements ActionListener{
  AutoBackSave_Screen adaptee;

  AutoBackSave_Screen_jCheckBox1_actionAdapter(AutoBackSave_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
