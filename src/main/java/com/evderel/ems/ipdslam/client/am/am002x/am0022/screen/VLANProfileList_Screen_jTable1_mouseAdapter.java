/*
 * Forwards mouse clicks to jTable1_mouseClicked on the VLANProfileList_Screen given at
 * construction, so the click handling stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private VLANProfileList_Screen adaptee;
  VLANProfileList_Screen_jTable1_mouseAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Only mouseClicked is overridden; press, release, enter and exit events keep MouseAdapter's
   * empty bodies.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
