/*
 * Relays each action event from the component it listens to onto jComboBox3_actionPerformed of the
 * AlarmDefinitionTemplate_Screen given to the constructor, without reading the event first.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter implements ActionListener {
  private AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox3_actionPerformed(e);
  }
}
