/*
 * Relays each key press this listener receives to AlertDetailsFrame.closeBtn_keyPressed; key
 * releases and typed keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertDetailsFrame_closeBtn_keyAdapter extends KeyAdapter {
    private AlertDetailsFrame adaptee;
    AlertDetailsFrame_closeBtn_keyAdapter(AlertDetailsFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.closeBtn_keyPressed(e);
    }
}
