/*
 * Forwards each key release it receives to the exportBtn_keyReleased handler of the
 * MacLimit_Screen passed in at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class MacLimit_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
    MacLimit_Screen adaptee;

    MacLimit_Screen_exportBtn_keyAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
