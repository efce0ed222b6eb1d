/*
 * Relays each ActionEvent to VlanMembership.jButton2_actionPerformed, with the target screen fixed
 * at construction and the event passed through unchanged to it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_jButton2_actionAdapter implements ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_jButton2_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
