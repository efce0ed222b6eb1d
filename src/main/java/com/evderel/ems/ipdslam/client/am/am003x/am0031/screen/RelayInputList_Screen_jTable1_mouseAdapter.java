/*
 * Sends every mouse click on jTable1 to RelayInputList_Screen.jTable1_mouseClicked; other mouse
 * events fall to MouseAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
