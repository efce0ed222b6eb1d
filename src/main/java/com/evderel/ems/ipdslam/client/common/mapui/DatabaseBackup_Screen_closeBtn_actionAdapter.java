/*
 * Sends every action event from its component to closeBtn_actionPerformed on the
 * DatabaseBackup_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseBackup_Screen_closeBtn_actionAdapter implements ActionListener {
    private DatabaseBackup_Screen adaptee;

    DatabaseBackup_Screen_closeBtn_actionAdapter(DatabaseBackup_Screen
            adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
