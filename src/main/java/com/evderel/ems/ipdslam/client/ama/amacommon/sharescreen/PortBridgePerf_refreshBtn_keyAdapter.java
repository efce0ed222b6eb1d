/*
 * Forwards every key press on the refresh button to PortPfmcMonitor.refreshBtn_keyPressed without
 * any filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_refreshBtn_keyAdapter
        extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_refreshBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
