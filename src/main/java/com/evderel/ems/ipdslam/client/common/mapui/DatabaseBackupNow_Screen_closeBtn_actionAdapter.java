package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes every action event from its component to closeBtn_actionPerformed on the
 * DatabaseBackupNow_Screen passed in.
 */
class DatabaseBackupNow_Screen_closeBtn_actionAdapter implements ActionListener {
    private DatabaseBackupNow_Screen adaptee;

    DatabaseBackupNow_Screen_closeBtn_actionAdapter(DatabaseBackupNow_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
