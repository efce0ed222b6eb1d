/*
 * Forwards the Commit button's action events to commitBtn_actionPerformed on the screen it was
 * built with; jbInit attaches one instance to commitBtn.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_commitBtn_actionAdapter implements ActionListener {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_commitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
