/*
 * Relays an action event unchanged to backupBtn_actionPerformed on the BackupRestoreScreen given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupScreen_backupBtn_actionAdapter
    implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupScreen_backupBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null adaptee makes each event throw NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.backupBtn_actionPerformed(e);
    }
}
