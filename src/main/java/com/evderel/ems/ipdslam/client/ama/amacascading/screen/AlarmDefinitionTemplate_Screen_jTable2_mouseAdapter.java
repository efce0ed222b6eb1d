/*
 * Passes mouseClicked events to jTable2_mouseClicked on the AlarmDefinitionTemplate_Screen
 * captured at construction; the other mouse callbacks stay as MouseAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter extends MouseAdapter {
  private AlarmDefinitionTemplate_Screen adaptee;

  AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(AlarmDefinitionTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable2_mouseClicked(e);
  }
}
