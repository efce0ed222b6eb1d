/*
 * Relays each key press this listener receives to AlertDetailsFrame.pickBtn_keyPressed; key
 * releases and typed keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertDetailsFrame_pickBtn_keyAdapter extends KeyAdapter {
    private AlertDetailsFrame adaptee;
    AlertDetailsFrame_pickBtn_keyAdapter(AlertDetailsFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.pickBtn_keyPressed(e);
    }
}
