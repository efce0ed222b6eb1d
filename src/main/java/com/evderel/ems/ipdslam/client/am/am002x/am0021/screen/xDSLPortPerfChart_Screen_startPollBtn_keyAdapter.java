/*
 * Passes each key-release event, unchanged, to startPollBtn_keyReleased on the stored
 * xDSLPortPerfChart_Screen; key presses and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLPortPerfChart_Screen_startPollBtn_keyAdapter extends KeyAdapter {
    xDSLPortPerfChart_Screen adaptee;

    xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(xDSLPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        // A null adaptee throws NullPointerException on the first release.
        adaptee.startPollBtn_keyReleased(e);
    }
}
