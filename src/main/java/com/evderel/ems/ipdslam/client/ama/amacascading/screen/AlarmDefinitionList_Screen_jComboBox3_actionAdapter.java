/*
 * Forwards each action event from the component it listens to onto jComboBox3_actionPerformed of
 * the AlarmDefinitionList_Screen given to the constructor, without inspecting it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox3_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_jComboBox3_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox3_actionPerformed(e);
  }
}
