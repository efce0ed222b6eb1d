/*
 * Passes key releases on the export button to exportBtn_keyReleased on the xDSLLoopMonitor_Screen
 * given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_exportBtn_keyAdapter extends KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_exportBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent) {
        this.adaptee.exportBtn_keyReleased(keyEvent);
    }
}
