/*
 * Hands every action event to okBtn_actionPerformed on the AlarmDefinitionList_Screen supplied at
 * construction, adding no checks, state or behavior of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_okBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionList_Screen adaptee;

  AlarmDefinitionList_Screen_okBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
