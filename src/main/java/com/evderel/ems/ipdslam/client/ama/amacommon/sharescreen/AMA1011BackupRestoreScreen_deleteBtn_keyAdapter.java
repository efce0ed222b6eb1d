/*
 * Hands every key press to deleteBtn_keyPressed on the stored BackupRestoreScreen; the other key
 * callbacks keep KeyAdapter's empty bodies, so those events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_deleteBtn_keyAdapter extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_deleteBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.deleteBtn_keyPressed(e);
    }
}
