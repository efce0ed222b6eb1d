/*
 * Relays checkbox item events to continusCmb_itemStateChanged, which is empty; the checkbox state
 * is only read when the Ping button is pressed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ItemEvent;

class PingFromClient_Screen_continusCmb_itemAdapter implements java.awt.event.ItemListener {
  private PingFromClient_Screen adaptee;
  PingFromClient_Screen_continusCmb_itemAdapter(PingFromClient_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.continusCmb_itemStateChanged(e);
  }
}
