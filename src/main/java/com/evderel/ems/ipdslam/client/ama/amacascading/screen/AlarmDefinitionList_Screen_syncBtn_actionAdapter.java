/*
 * Delegates every action event to syncBtn_actionPerformed on the AlarmDefinitionList_Screen held
 * since construction, so this listener carries no logic beyond the call itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_syncBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_syncBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.syncBtn_actionPerformed(e);
  }
}
