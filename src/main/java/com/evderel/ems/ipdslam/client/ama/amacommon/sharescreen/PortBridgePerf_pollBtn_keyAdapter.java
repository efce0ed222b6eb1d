/*
 * Forwards every key press on the poll button to PortPfmcMonitor.pollBtn_keyPressed without any
 * filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_pollBtn_keyAdapter
        extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_pollBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.pollBtn_keyPressed(e);
    }
}
