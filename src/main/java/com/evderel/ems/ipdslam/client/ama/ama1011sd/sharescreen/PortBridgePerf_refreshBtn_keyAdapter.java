/*
 * Relays each keyPressed event to the PortPfmcMonitor given at construction, through its
 * refreshBtn_keyPressed method, and leaves the other key events to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_refreshBtn_keyAdapter extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_refreshBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
