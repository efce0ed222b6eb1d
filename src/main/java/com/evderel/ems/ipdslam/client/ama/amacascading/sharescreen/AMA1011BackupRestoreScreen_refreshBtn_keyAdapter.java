/*
 * Relays key presses to refreshBtn_keyPressed on the BackupRestoreScreen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_refreshBtn_keyAdapter
    extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_refreshBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Releases and typed keys fall to KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
