/*
 * Sends each key release to cancelBtn_keyReleased on the screen given at construction; other key
 * events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
