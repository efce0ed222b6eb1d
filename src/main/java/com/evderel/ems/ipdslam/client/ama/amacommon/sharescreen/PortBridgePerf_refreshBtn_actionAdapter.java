/*
 * Routes the refresh button's action event to PortPfmcMonitor.refreshBtn_actionPerformed on the
 * stored monitor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_refreshBtn_actionAdapter
        implements ActionListener {
    PortPfmcMonitor adaptee;

    PortBridgePerf_refreshBtn_actionAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
