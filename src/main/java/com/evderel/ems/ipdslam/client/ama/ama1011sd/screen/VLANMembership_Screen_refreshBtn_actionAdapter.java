/*
 * Forwards each action event from the button this listener is registered on to
 * VlanMembership.refreshBtn_actionPerformed, so that method handles the action.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VLANMembership_Screen_refreshBtn_actionAdapter implements
        java.awt.event.ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_refreshBtn_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
