/*
 * Forwards each key release on the commit button to IOControl_Screen.commitBtn_keyReleased on the
 * screen passed in at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
