/*
 * Forwards only key presses to refreshBtn_keyPressed on the held BackupRestoreScreen, leaving
 * typed and released events to KeyAdapter's inherited methods, which do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_refreshBtn_keyAdapter extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_refreshBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
