/*
 * Forwards only key-release events from the export button to
 * PortTrunkPortPM_Screen.exportBtn_keyReleased; key presses and typed keys fall to KeyAdapter's
 * empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortTrunkPortPM_Screen_exportBtn_keyAdapter extends KeyAdapter{
    PortTrunkPortPM_Screen adaptee;

    PortTrunkPortPM_Screen_exportBtn_keyAdapter(PortTrunkPortPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
