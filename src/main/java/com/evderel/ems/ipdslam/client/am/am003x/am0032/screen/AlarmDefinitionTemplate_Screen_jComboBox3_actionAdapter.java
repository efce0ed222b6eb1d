/*
 * Relays each action event it receives to
 * AlarmDefinitionTemplate_Screen.jComboBox3_actionPerformed, handing over the same event object
 * and adding no logic of its own before or after the call.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
