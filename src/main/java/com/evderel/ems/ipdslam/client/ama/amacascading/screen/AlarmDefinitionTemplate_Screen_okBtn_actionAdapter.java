/*
 * Hands each action event to okBtn_actionPerformed on the AlarmDefinitionTemplate_Screen fixed at
 * construction, adding no checks, state or behavior of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_okBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_okBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
