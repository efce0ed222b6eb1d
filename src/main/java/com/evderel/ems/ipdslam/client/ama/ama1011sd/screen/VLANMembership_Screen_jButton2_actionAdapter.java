/*
 * Forwards each action event from the button this listener is attached to straight to
 * VlanMembership.jButton2_actionPerformed, without filtering.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VLANMembership_Screen_jButton2_actionAdapter implements
        java.awt.event.ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_jButton2_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
