/*
 * Passes key releases on the graph button to graphBtn_keyReleased on the xDSLLoopMonitor_Screen
 * given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_graphBtn_keyAdapter extends KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_graphBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent) {
        this.adaptee.graphBtn_keyReleased(keyEvent);
    }
}
