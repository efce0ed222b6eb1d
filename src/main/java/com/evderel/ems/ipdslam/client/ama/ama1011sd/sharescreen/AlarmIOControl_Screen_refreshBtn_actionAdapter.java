/*
 * Forwards each action event from the Refresh button to
 * AlarmIOControl_Screen.refreshBtn_actionPerformed; jbInit registers one instance on refreshBtn.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmIOControl_Screen_refreshBtn_actionAdapter implements ActionListener {
  private AlarmIOControl_Screen adaptee;

  AlarmIOControl_Screen_refreshBtn_actionAdapter(AlarmIOControl_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
