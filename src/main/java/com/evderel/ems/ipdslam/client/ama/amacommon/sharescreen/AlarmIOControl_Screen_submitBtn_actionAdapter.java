/*
 * Forwards clicks on the Submit button to AlarmIOControl_Screen.submitBtn_actionPerformed, which
 * sends the selected values to the device.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmIOControl_Screen_submitBtn_actionAdapter implements ActionListener{
  private AlarmIOControl_Screen adaptee;
  AlarmIOControl_Screen_submitBtn_actionAdapter(AlarmIOControl_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
