/*
 * Passes key releases on the Commit button to IOControl_Screen.commitBtn_keyReleased, which clicks
 * the button when Enter is released.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IOControl_Screen_commitBtn_keyAdapter extends KeyAdapter {
    IOControl_Screen adaptee;

    IOControl_Screen_commitBtn_keyAdapter(IOControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
