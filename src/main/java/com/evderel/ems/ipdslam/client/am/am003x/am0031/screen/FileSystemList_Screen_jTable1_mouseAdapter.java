/*
 * Sends mouse-click events to FileSystemList_Screen.jTable1_mouseClicked; other mouse events keep
 * MouseAdapter's empty defaults, so they are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FileSystemList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private FileSystemList_Screen adaptee;
    FileSystemList_Screen_jTable1_mouseAdapter(FileSystemList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
