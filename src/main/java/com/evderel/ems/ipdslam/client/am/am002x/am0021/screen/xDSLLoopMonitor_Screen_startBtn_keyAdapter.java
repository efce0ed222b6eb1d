/*
 * Passes each key-release event, unchanged, to startBtn_keyReleased on the stored
 * xDSLLoopMonitor_Screen; other key events use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_startBtn_keyAdapter extends KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.startBtn_keyReleased(e);
    }
}
