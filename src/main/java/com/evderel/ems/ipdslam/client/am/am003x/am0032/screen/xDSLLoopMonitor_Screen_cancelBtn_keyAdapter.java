/*
 * Passes key releases on the cancel button to cancelBtn_keyReleased on the xDSLLoopMonitor_Screen
 * given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent) {
        this.adaptee.cancelBtn_keyReleased(keyEvent);
    }
}
