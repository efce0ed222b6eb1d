/*
 * Passes each key release to refreshBtn_keyReleased on the PortDSLCurrentPM2_Screen given at
 * construction; presses and typed keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    PortDSLCurrentPM2_Screen adaptee;

    PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter(PortDSLCurrentPM2_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
