/*
 * Relays each keyPressed event to the PortPfmcMonitor given at construction, through its
 * pollBtn_keyPressed method, and leaves the other key events to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_pollBtn_keyAdapter extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_pollBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.pollBtn_keyPressed(e);
    }
}
