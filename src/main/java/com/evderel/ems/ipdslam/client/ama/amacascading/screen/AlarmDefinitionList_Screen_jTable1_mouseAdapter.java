/*
 * Relays mouse clicks to jTable1_mouseClicked on the stored AlarmDefinitionList_Screen; presses,
 * releases and movement fall to MouseAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
