/*
 * Forwards Remote DSLAM radio state changes, both selection and deselection, to
 * remoteRadioBtn_itemStateChanged on the panel it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TFTPProxyMgmt_remoteRadioBtn_itemAdapter implements ItemListener {
  private TFTPProxyMgmt adaptee;
  TFTPProxyMgmt_remoteRadioBtn_itemAdapter(TFTPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.remoteRadioBtn_itemStateChanged(e);
  }
}
