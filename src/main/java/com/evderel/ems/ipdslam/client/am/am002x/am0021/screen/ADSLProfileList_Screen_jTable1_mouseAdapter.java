/*
 * Passes each mouse click it receives to the list screen's jTable1_mouseClicked method; presses,
 * releases and motion fall to MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private ADSLProfileList_Screen adaptee;

  ADSLProfileList_Screen_jTable1_mouseAdapter(ADSLProfileList_Screen ex) {
    this.adaptee = ex;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
