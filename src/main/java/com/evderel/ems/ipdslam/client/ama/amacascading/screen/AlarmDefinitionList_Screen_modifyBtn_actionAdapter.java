/*
 * Delegates each action event to modifyBtn_actionPerformed on the AlarmDefinitionList_Screen
 * captured in the constructor, so the screen owns all logic and state for it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_modifyBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_modifyBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
