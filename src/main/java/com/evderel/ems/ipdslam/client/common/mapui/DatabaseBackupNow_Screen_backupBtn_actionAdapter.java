/*
 * Sends each action event it receives to backupBtn_actionPerformed on the DatabaseBackupNow_Screen
 * it was built with.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseBackupNow_Screen_backupBtn_actionAdapter implements ActionListener {
    private DatabaseBackupNow_Screen adaptee;

    DatabaseBackupNow_Screen_backupBtn_actionAdapter(DatabaseBackupNow_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.backupBtn_actionPerformed(e);
    }
}
