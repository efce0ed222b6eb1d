/*
 * Passes each action event it receives, unchanged, to jButton2_actionPerformed on the
 * VLANMembership_Screen given at construction. The handling itself lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: VLANMembership_Screen_jButton2_actionAdapter</p>
 */
class VLANMembership_Screen_jButton2_actionAdapter implements ActionListener {
    private VLANMembership_Screen adaptee;

    VLANMembership_Screen_jButton2_actionAdapter(VLANMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {

        adaptee.jButton2_actionPerformed(e);
    }
}
