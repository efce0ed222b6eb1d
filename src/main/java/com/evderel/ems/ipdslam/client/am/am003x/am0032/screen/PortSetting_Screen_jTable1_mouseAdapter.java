/*
 * Passes mouse clicks to PortSetting_Screen.jTable1_mouseClicked; the other mouse events fall
 * through to MouseAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseEvent;

class PortSetting_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
  PortSetting_Screen adaptee;

  PortSetting_Screen_jTable1_mouseAdapter(PortSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
