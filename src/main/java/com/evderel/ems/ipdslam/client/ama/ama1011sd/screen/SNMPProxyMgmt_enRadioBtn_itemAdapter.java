/*
 * Bridges item-state events from a radio button to SNMPProxyMgmt.enRadioBtn_itemStateChanged,
 * forwarding both selection and deselection events unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_enRadioBtn_itemAdapter implements ItemListener {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_enRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.enRadioBtn_itemStateChanged(e);
  }

  
}
