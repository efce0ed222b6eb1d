/*
 * Relays each action event unchanged to FileSystemList_Screen.refreshBtn_actionPerformed on the
 * screen given at construction, so the screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileSystemList_Screen_refreshBtn_actionAdapter implements ActionListener {
    private FileSystemList_Screen adaptee;
    FileSystemList_Screen_refreshBtn_actionAdapter(FileSystemList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
