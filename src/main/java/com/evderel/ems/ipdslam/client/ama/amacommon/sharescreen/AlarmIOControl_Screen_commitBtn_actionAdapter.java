/*
 * Forwards clicks on the Commit button to AlarmIOControl_Screen.commitBtn_actionPerformed, keeping
 * the listener outside the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmIOControl_Screen_commitBtn_actionAdapter implements ActionListener{
  private AlarmIOControl_Screen adaptee;
  AlarmIOControl_Screen_commitBtn_actionAdapter(AlarmIOControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
