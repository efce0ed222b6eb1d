/*
 * Passes every item-state change, whether selection or deselection, to
 * SNMPProxyMgmt.remoteRadioBtn_itemStateChanged; the event's getStateChange value tells the two
 * apart.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_remoteRadioBtn_itemAdapter
    implements ItemListener {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_remoteRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.remoteRadioBtn_itemStateChanged(e);
  }

  
}
