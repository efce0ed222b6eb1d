/*
 * Routes key releases to PortDSLCurrentPM3_Screen.refreshBtn_keyReleased, while the inherited
 * empty KeyAdapter methods silently drop key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    PortDSLCurrentPM3_Screen adaptee;

    PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM3_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
