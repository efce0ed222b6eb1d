/*
 * Registered on the Refresh button in PacketFilter_Screen.jbInit; it forwards each click to
 * refreshBtn_actionPerformed, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilter_Screen_refreshBtn_actionAdapter implements ActionListener {
  /**
   * The panel that receives every click; it is set once, in the constructor.
   */
  private PacketFilter_Screen adaptee;
  PacketFilter_Screen_refreshBtn_actionAdapter(PacketFilter_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
