/*
 * Delegates every action event to exportBtn_actionPerformed on the AlarmDefinitionList_Screen
 * captured at construction; a null screen fails only when the first event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_exportBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_exportBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
