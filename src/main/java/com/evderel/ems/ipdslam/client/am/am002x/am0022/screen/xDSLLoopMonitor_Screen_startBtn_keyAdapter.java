/*
 * Passes key-release events to the screen's startBtn_keyReleased handler, while pressed and typed
 * events fall to KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_startBtn_keyAdapter extends java.awt.event.KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_keyAdapter(
            xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.startBtn_keyReleased(e);
    }
}
