/*
 * Relays every action event from the component it is registered on to
 * IGMPSnoopingMgmt.okBtn_actionPerformed, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class IGMPSnoopingCfgNew_okBtn_actionAdapter implements java.awt.event.ActionListener {
  IGMPSnoopingMgmt adaptee;
  IGMPSnoopingCfgNew_okBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
