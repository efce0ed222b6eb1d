/*
 * Forwards each key release it receives to the refreshBtn_keyReleased handler of the
 * MacLimit_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class MacLimit_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {

    MacLimit_Screen adaptee;

    MacLimit_Screen_refreshBtn_keyAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
