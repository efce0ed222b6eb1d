/*
 * Passes each mouse click it receives to the list screen's jTable2_mouseClicked method; all other
 * mouse callbacks keep MouseAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileList_Screen_jTable2_mouseAdapter extends MouseAdapter {
  private ADSLProfileList_Screen adaptee;

  ADSLProfileList_Screen_jTable2_mouseAdapter(ADSLProfileList_Screen ex) {
    this.adaptee = ex;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable2_mouseClicked(e);
  }
}
