/*
 * Forwards each action event from the button this listener is registered on to
 * VlanMembership.closeBtn_actionPerformed, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VLANMembership_Screen_closeBtn_actionAdapter implements
        java.awt.event.ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_closeBtn_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
