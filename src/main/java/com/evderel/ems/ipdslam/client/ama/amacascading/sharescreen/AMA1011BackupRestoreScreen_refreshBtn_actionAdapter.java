/*
 * Relays an action event unchanged to refreshBtn_actionPerformed on the BackupRestoreScreen given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupRestoreScreen_refreshBtn_actionAdapter
    implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null adaptee makes each event throw NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
