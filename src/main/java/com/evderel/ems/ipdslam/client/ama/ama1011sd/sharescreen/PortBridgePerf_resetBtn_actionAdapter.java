/*
 * Relays every action event to the PortPfmcMonitor given at construction, through its
 * resetBtn_actionPerformed method, so the handling lives in the monitor rather than in this
 * listener.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_resetBtn_actionAdapter implements ActionListener {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_actionAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.resetBtn_actionPerformed(e);
    }
}
