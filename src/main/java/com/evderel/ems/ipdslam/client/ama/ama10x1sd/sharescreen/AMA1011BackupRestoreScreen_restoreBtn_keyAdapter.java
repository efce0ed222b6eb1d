/*
 * Forwards key presses to the restoreBtn_keyPressed handler of one BackupRestoreScreen instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011BackupRestoreScreen_restoreBtn_keyAdapter extends KeyAdapter {
    private BackupRestoreScreen adaptee;

    AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(BackupRestoreScreen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Only presses are relayed, and the other key callbacks do nothing.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.restoreBtn_keyPressed(e);
    }
}
