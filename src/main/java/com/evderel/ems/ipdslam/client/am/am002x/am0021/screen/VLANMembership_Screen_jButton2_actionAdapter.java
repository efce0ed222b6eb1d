/*
 * Forwards each action event it receives unchanged to jButton2_actionPerformed on the
 * VLANMembership_Screen given at construction, so the screen's method handles the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANMembership_Screen_jButton2_actionAdapter implements ActionListener {
    private VLANMembership_Screen adaptee;
    VLANMembership_Screen_jButton2_actionAdapter(VLANMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
