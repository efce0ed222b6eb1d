/*
 * Hands key-release events to the screen's refreshBtn_keyReleased handler; key presses and typed
 * characters are left to KeyAdapter's no-op defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class xDSLPortPerfChart_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    xDSLPortPerfChart_Screen adaptee;

    xDSLPortPerfChart_Screen_refreshBtn_keyAdapter(
            xDSLPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
