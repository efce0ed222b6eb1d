/*
 * Relays key presses to SystemSizeInfo.jButton1_keyPressed on the stored adaptee. Typed and
 * released keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemSizeInfo_jButton1_keyAdapter extends KeyAdapter {
    
    SystemSizeInfo_jButton1_keyAdapter(SystemSizeInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }

    private SystemSizeInfo adaptee;
}
