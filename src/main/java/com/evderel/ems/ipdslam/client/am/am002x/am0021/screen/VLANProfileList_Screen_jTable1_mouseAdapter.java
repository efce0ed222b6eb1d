/*
 * Forwards only mouse clicks to jTable1_mouseClicked on the VLANProfileList_Screen given at
 * construction; other mouse events fall to the inherited empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {

    private VLANProfileList_Screen adaptee;

    VLANProfileList_Screen_jTable1_mouseAdapter(VLANProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
