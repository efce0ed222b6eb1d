/*
 * Forwards mouse clicks, and only clicks, to the template screen's jTable3_mouseClicked method
 * with the same MouseEvent; other mouse events are silently dropped.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileTemplate_Screen_jTable3_mouseAdapter extends MouseAdapter {
  private ADSLProfileTemplate_Screen adaptee;

  ADSLProfileTemplate_Screen_jTable3_mouseAdapter(ADSLProfileTemplate_Screen ex) {
    this.adaptee = ex;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable3_mouseClicked(e);
  }
}
