/*
 * Routes the poll button's action event to PortPfmcMonitor.pollBtn_actionPerformed on the monitor
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_pollBtn_actionAdapter
        implements ActionListener {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_pollBtn_actionAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.pollBtn_actionPerformed(e);
    }
}
