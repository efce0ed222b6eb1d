/*
 * Forwards Enable radio state changes, both selection and deselection, to
 * enRadioBtn_itemStateChanged on the panel it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TFTPProxyMgmt_enRadioBtn_itemAdapter implements ItemListener {
  private TFTPProxyMgmt adaptee;
  TFTPProxyMgmt_enRadioBtn_itemAdapter(TFTPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.enRadioBtn_itemStateChanged(e);
  }
}
