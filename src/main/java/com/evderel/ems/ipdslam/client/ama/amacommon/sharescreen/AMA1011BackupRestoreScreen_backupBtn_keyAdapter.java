/*
 * Forwards each key press to backupBtn_keyPressed on the BackupRestoreScreen passed in; typed and
 * released keys hit KeyAdapter's do-nothing methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_backupBtn_keyAdapter extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_backupBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.backupBtn_keyPressed(e);
    }
}
