/*
 * Forwards the Submit button's action events to submitBtn_actionPerformed on the screen it was
 * built with; jbInit attaches one instance to submitBtn.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_submitBtn_actionAdapter implements ActionListener {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_submitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
