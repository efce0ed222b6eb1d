/*
 * Forwards every mouse click it receives to AlarmDefinitionTemplate_Screen.jTable1_mouseClicked,
 * passing the event unchanged, while MouseAdapter's empty defaults ignore presses, releases and
 * any movement.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private AlarmDefinitionTemplate_Screen adaptee;
  AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
