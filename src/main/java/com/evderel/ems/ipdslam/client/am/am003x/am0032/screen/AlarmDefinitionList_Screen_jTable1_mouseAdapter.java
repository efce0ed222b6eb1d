/*
 * Forwards every mouse click it receives to AlarmDefinitionList_Screen.jTable1_mouseClicked,
 * passing the event unchanged, while MouseAdapter's empty defaults ignore presses, releases and
 * movement.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionList_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private AlarmDefinitionList_Screen adaptee;
  AlarmDefinitionList_Screen_jTable1_mouseAdapter(AlarmDefinitionList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }

}
