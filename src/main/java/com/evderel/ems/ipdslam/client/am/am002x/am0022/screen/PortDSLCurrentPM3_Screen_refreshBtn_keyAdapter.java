/*
 * Passes each key release to refreshBtn_keyReleased on the PortDSLCurrentPM3_Screen given at
 * construction; other key events use the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
