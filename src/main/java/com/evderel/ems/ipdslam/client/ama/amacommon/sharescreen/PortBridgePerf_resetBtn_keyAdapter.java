/*
 * Forwards every key press on the reset button to PortPfmcMonitor.resetBtn_keyPressed without any
 * filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_resetBtn_keyAdapter
        extends KeyAdapter {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_keyAdapter(PortPfmcMonitor adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.resetBtn_keyPressed(e);
    }
}
