/*
 * Relays each ActionEvent to VlanMembership.refreshBtn_actionPerformed; key releases go to a
 * different method, refreshBtn_keyReleased, through a separate adapter class.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_refreshBtn_actionAdapter implements ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_refreshBtn_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
