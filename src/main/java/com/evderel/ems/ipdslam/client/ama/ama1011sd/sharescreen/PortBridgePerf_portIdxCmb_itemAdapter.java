/*
 * Relays every item selection change to the PortPfmcMonitor given at construction, through its
 * portIdxCmb_itemStateChanged method, so the monitor decides what a change means.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PortBridgePerf_portIdxCmb_itemAdapter implements ItemListener {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_portIdxCmb_itemAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.portIdxCmb_itemStateChanged(e);
    }
}
