/*
 * Passes each action event unchanged to VlanMgmt.addVlanBtn_actionPerformed; its VlanMgmt
 * reference is private and assigned only in the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanMgmt_addVlanBtn_actionAdapter implements ActionListener {
    private VlanMgmt adaptee;

    VlanMgmt_addVlanBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addVlanBtn_actionPerformed(e);
    }
}
