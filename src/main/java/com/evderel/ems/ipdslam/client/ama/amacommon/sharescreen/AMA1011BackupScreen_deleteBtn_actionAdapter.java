/*
 * Passes each action event unchanged to deleteBtn_actionPerformed on the stored
 * BackupRestoreScreen; the screen reference is set once and a null one fails on the first event.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupScreen_deleteBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupScreen_deleteBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
