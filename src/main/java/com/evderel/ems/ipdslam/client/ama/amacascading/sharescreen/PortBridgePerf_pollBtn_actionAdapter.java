/*
 * Action listener that forwards each event unchanged to the pollBtn_actionPerformed method of the
 * PortPfmcMonitor it was built with, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_pollBtn_actionAdapter implements ActionListener {
    private PortPfmcMonitor adaptee;
    PortBridgePerf_pollBtn_actionAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.pollBtn_actionPerformed(e);
    }
}
