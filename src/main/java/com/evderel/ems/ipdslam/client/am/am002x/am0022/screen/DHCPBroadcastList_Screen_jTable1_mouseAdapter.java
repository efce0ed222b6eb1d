/*
 * Passes mouse clicks on jTable1 to DHCPBroadcastList_Screen.jTable1_mouseClicked; extending
 * MouseAdapter means the other mouse callbacks do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DHCPBroadcastList_Screen_jTable1_mouseAdapter
     extends MouseAdapter {
  private DHCPBroadcastList_Screen adaptee;
  DHCPBroadcastList_Screen_jTable1_mouseAdapter(DHCPBroadcastList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
