/*
 * Forwards each key release on the submit button to IOControl_Screen.submitBtn_keyReleased on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IOControl_Screen_submitBtn_keyAdapter extends KeyAdapter {
    IOControl_Screen adaptee;

    IOControl_Screen_submitBtn_keyAdapter(IOControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
