/*
 * Item listener that passes each selection change it receives to portIdxCmb_itemStateChanged on
 * the TrunkPortPerfChart_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ItemEvent;

class PortBridgePerf_portIdxCmb_itemAdapter implements java.awt.event.ItemListener {
  private TrunkPortPerfChart_Screen adaptee;

  PortBridgePerf_portIdxCmb_itemAdapter(TrunkPortPerfChart_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.portIdxCmb_itemStateChanged(e);
  }
}
