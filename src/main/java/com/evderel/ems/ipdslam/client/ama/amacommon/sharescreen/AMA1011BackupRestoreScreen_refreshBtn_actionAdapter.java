/*
 * Routes each action event, unaltered, to refreshBtn_actionPerformed on the BackupRestoreScreen
 * given at construction; a null screen would make the first event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupRestoreScreen_refreshBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
