/*
 * Delivers each key press to restoreBtn_keyPressed on the BackupRestoreScreen captured by its
 * constructor; key typed and released events are swallowed by KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_restoreBtn_keyAdapter extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.restoreBtn_keyPressed(e);
    }
}
