/*
 * Sends both focus callbacks to the screen: a gained focus goes to table_focusGained and a lost
 * focus goes to table_focusLost. These are the only two methods FocusAdapter defines, so every
 * focus change is forwarded.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ProtocolBasedVLAN_Screen_table_focusAdapter extends FocusAdapter {
  private ProtocolBasedVLAN_Screen adaptee;
  ProtocolBasedVLAN_Screen_table_focusAdapter(ProtocolBasedVLAN_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.table_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.table_focusLost(e);
  }
}
