/*
 * Key listener that keeps an STP_Screen and forwards only key-release events to its
 * commitBtn_keyReleased method.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class STP_Screen_commitBtn_keyAdapter extends KeyAdapter {
    STP_Screen adaptee;

    STP_Screen_commitBtn_keyAdapter(STP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
