/*
 * Registered on the Commit button, it passes key releases to commitBtn_keyReleased, which turns
 * Enter on an enabled button into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RemoteCPEManagement_Screen_commitBtn_keyAdapter extends KeyAdapter {
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_commitBtn_keyAdapter(
            RemoteCPEManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
