/*
 * Passes each key-release event to the screen's jButton2_keyReleased; other key events keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEBackupRestore_Screen_jButton2_keyAdapter extends KeyAdapter {
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton2_keyAdapter(NEBackupRestore_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
