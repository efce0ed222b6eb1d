/*
 * Forwards every item event, selection and deselection alike, to
 * TrunkPortPerfChart_Screen.portIdxCmb_itemStateChanged, which must tell them apart from the event
 * itself.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
