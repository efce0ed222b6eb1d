/*
 * Forwards both focus changes to AlarmDefinitionTemplate_Screen, sending a gain to
 * jTable1_focusGained and a loss to jTable1_focusLost, each with the event unchanged, so the
 * screen sees every focus transition.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
