/*
 * Relays each keyPressed event to the PortPfmcMonitor given at construction, through its
 * resetBtn_keyPressed method, and leaves other key events to KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_resetBtn_keyAdapter extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.resetBtn_keyPressed(e);
    }
}
