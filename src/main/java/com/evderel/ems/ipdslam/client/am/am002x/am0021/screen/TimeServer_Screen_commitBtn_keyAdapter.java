/*
 * Passes every key release on the Commit button to the screen, which clicks Commit when Enter is
 * released while Commit is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TimeServer_Screen_commitBtn_keyAdapter extends KeyAdapter {
    TimeServer_Screen adaptee;

    TimeServer_Screen_commitBtn_keyAdapter(TimeServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
