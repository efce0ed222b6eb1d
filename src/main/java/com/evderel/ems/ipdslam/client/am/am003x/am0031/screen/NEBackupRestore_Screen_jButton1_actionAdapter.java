/*
 * Passes every action event it receives straight to
 * NEBackupRestore_Screen.jButton1_actionPerformed, so the screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBackupRestore_Screen_jButton1_actionAdapter implements ActionListener {
    NEBackupRestore_Screen adaptee;

    NEBackupRestore_Screen_jButton1_actionAdapter(NEBackupRestore_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
