/*
 * Forwards both selection and deselection events to remoteRadioBtn_itemStateChanged, so one radio
 * toggle can produce two calls there.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SNMPProxyMgmt_remoteRadioBtn_itemAdapter implements ItemListener {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_remoteRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.remoteRadioBtn_itemStateChanged(e);
  }

}
