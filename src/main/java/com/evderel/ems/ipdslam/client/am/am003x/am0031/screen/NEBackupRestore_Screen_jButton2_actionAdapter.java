/*
 * Passes every action event it receives straight to
 * NEBackupRestore_Screen.jButton2_actionPerformed, so the handling lives in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBackupRestore_Screen_jButton2_actionAdapter implements ActionListener {
    private NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton2_actionAdapter(NEBackupRestore_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
