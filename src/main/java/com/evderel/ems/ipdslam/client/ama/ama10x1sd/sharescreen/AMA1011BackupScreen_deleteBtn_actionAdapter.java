/*
 * Forwards each action event to the deleteBtn_actionPerformed handler of one BackupRestoreScreen
 * instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011BackupScreen_deleteBtn_actionAdapter implements ActionListener {
    private BackupRestoreScreen adaptee;

    AMA1011BackupScreen_deleteBtn_actionAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * No confirmation or filtering happens here, and the handler receives the raw event.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
