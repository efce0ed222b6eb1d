/*
 * Routes both focus transitions to the AlarmDefinitionTemplate_Screen given at construction:
 * gaining focus calls jTable1_focusGained and losing it calls jTable1_focusLost, each with the
 * original event, so the screen sees every change in both directions.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AlarmDefinitionTemplate_Screen_jTable1_focusAdapter extends FocusAdapter {
  private AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.jTable1_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.jTable1_focusLost(e);
  }
}
