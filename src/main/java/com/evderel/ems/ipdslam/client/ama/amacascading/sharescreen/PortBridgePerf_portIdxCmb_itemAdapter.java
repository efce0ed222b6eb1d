/*
 * Item listener that passes every item state change it receives to
 * PortPfmcMonitor.portIdxCmb_itemStateChanged, unchanged; it does no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PortBridgePerf_portIdxCmb_itemAdapter implements
            ItemListener
  {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_portIdxCmb_itemAdapter(PortPfmcMonitor adaptee)
    {
      this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
      adaptee.portIdxCmb_itemStateChanged(e);
    }
  }
