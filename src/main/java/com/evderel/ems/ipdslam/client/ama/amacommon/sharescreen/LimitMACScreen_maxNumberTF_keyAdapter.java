/*
 * Forwards typed keys in the limit text field to the screen, which consumes every character except
 * digits and backspace.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_maxNumberTF_keyAdapter extends KeyAdapter {
    private LimitMACScreen adaptee;

    LimitMACScreen_maxNumberTF_keyAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.maxNumberTF_keyTyped(e);
    }
}
