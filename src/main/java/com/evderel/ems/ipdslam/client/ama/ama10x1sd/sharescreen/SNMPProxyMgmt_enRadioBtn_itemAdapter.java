/*
 * Forwards every item change, both selection and deselection, unfiltered to
 * enRadioBtn_itemStateChanged; the receiving method must check the event's state.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SNMPProxyMgmt_enRadioBtn_itemAdapter implements ItemListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_enRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.enRadioBtn_itemStateChanged(e);
  }

}
