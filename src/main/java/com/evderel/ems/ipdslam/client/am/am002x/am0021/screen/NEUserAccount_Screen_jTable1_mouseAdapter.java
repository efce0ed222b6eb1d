/*
 * Forwards mouse clicks to jTable1_mouseClicked on the user account screen; every other mouse
 * callback stays MouseAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NEUserAccount_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private NEUserAccount_Screen adaptee;
  NEUserAccount_Screen_jTable1_mouseAdapter(NEUserAccount_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * AWT reports a click only after a press and release without the pointer moving in between, so a
   * drag never reaches this handler.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
