/*
 * Relays each action event it receives to AlarmDefinitionList_Screen.refreshBtn_actionPerformed,
 * handing over the same event object and adding no logic of its own before or after the call.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_refreshBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;
  AlarmDefinitionList_Screen_refreshBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }

}
