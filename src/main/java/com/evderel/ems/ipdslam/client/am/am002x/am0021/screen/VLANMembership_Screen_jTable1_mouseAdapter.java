/*
 * Forwards only mouse clicks to jTable1_mouseClicked on the VLANMembership_Screen given at
 * construction; other mouse events fall to the inherited empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANMembership_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private VLANMembership_Screen adaptee;
    VLANMembership_Screen_jTable1_mouseAdapter(VLANMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
