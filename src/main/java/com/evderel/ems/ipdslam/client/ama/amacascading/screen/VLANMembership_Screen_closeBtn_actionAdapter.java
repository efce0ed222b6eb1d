/*
 * Relays each ActionEvent from whatever it is registered on to
 * VlanMembership.closeBtn_actionPerformed, with the target screen fixed at construction and the
 * event passed on unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_closeBtn_actionAdapter implements ActionListener {
    private VlanMembership adaptee;

    VLANMembership_Screen_closeBtn_actionAdapter(VlanMembership adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
