/*
 * Passes every key release on the Refresh button to the screen, which clicks Refresh when Enter is
 * released while Refresh is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TimeServer_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    TimeServer_Screen adaptee;

    TimeServer_Screen_refreshBtn_keyAdapter(TimeServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
