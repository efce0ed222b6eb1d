/*
 * Forwards each mouse click it receives to jTable1_mouseClicked on the RelayInputList_Screen given
 * to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RelayInputList_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private RelayInputList_Screen adaptee;
  RelayInputList_Screen_jTable1_mouseAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
