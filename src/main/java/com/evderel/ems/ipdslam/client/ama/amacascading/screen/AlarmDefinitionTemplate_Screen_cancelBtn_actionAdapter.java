/*
 * Passes each action event, unchanged, to cancelBtn_actionPerformed on the
 * AlarmDefinitionTemplate_Screen supplied at construction, which holds all the handling logic and
 * state for it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter implements ActionListener {
  private AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
