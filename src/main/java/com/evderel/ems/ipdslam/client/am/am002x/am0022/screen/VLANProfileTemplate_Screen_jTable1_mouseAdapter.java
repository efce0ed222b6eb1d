/*
 * Forwards mouse clicks to jTable1_mouseClicked on the VLANProfileTemplate_Screen given at
 * construction, so the click handling stays in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable1_mouseAdapter extends MouseAdapter {
  private VLANProfileTemplate_Screen adaptee;
  VLANProfileTemplate_Screen_jTable1_mouseAdapter(VLANProfileTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Only mouseClicked is overridden; the event's click count lets the screen tell single clicks
   * from double clicks.
   */
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
