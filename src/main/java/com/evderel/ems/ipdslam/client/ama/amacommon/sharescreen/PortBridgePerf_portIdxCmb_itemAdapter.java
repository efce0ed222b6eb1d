/*
 * Forwards every item-state change of the port index combo box to
 * PortPfmcMonitor.portIdxCmb_itemStateChanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PortBridgePerf_portIdxCmb_itemAdapter
        implements ItemListener {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_portIdxCmb_itemAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.portIdxCmb_itemStateChanged(e);
    }
}
