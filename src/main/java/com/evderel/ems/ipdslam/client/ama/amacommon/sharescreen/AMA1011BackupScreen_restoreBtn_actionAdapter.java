/*
 * Sends every action event straight to restoreBtn_actionPerformed on the BackupRestoreScreen given
 * at construction, doing no work of its own before or after the call.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupScreen_restoreBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupScreen_restoreBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.restoreBtn_actionPerformed(e);
    }
}
