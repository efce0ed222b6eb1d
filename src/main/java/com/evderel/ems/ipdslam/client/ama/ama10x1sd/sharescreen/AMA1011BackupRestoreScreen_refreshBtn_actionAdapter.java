/*
 * Forwards each action event to the refreshBtn_actionPerformed handler of one BackupRestoreScreen
 * instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupRestoreScreen_refreshBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    /**
     * The target is set once here, and a null one throws only when an event fires.
     */
    AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
