/*
 * Passes mouse clicks to jTable1_mouseClicked on the VLANProfileList_Screen. Press, release,
 * enter, exit and motion keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>Title: VLANProfileList_Screen_jTable1_mouseAdapter</p>
 */
class VLANProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private VLANProfileList_Screen adaptee;
    VLANProfileList_Screen_jTable1_mouseAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
