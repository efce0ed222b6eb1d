/*
 * Forwards only mouse clicks to the screen's table_mouseClicked method. All other mouse callbacks,
 * such as presses and releases, keep MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProtocolBasedVLAN_Screen_table_mouseAdapter extends MouseAdapter {
  private ProtocolBasedVLAN_Screen adaptee;
  ProtocolBasedVLAN_Screen_table_mouseAdapter(ProtocolBasedVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.table_mouseClicked(e);
  }
}
