/*
 * Forwards mouse clicks on the grid to jTable1_mouseClicked on the screen it was built with; other
 * mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ManualVlanSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_jTable1_mouseAdapter(ManualVlanSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
