/*
 * Relays every action event it receives to backupBtn_actionPerformed on the BackupRestoreScreen
 * passed to its constructor, adding no checks and holding no state beyond that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupScreen_backupBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupScreen_backupBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.backupBtn_actionPerformed(e);
    }
}
