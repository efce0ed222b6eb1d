/*
 * Forwards each key-pressed event it receives to refreshBtn_keyPressed on the LimitMACScreen given
 * at construction; other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_refreshBtn_keyAdapter extends KeyAdapter {
    private LimitMACScreen adaptee;
    LimitMACScreen_refreshBtn_keyAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
