/*
 * Routes the reset button's action event to PortPfmcMonitor.resetBtn_actionPerformed on the stored
 * monitor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_resetBtn_actionAdapter
        implements ActionListener {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_actionAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.resetBtn_actionPerformed(e);
    }
}
