/*
 * Forwards every mouse click, whatever its click count, to VlanMembership.jTable1_mouseClicked;
 * press, release and motion events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANMembership_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private VlanMembership adaptee;

    VLANMembership_Screen_jTable1_mouseAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
