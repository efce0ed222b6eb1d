/*
 * Passes each action event to VlanMgmt.modifyVlanBtn_actionPerformed, the same handler
 * VlanCfgNew_modifyVlanBtn_actionAdapter calls, through a private VlanMgmt reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanMgmt_modifyVlanBtn_actionAdapter implements ActionListener {
    private VlanMgmt adaptee;

    VlanMgmt_modifyVlanBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyVlanBtn_actionPerformed(e);
    }
}
