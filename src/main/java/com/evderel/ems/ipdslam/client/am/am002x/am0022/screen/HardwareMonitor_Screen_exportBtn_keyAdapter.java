/*
 * Forwards the export button's key-release events to exportBtn_keyReleased on the
 * HardwareMonitor_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HardwareMonitor_Screen_exportBtn_keyAdapter extends KeyAdapter {
    HardwareMonitor_Screen adaptee;

    HardwareMonitor_Screen_exportBtn_keyAdapter(HardwareMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
