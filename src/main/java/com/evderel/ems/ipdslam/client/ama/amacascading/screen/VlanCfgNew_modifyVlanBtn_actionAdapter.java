/*
 * Passes each action event to VlanMgmt.modifyVlanBtn_actionPerformed, the same method
 * VlanMgmt_modifyVlanBtn_actionAdapter calls, so both adapters end in one handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_modifyVlanBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_modifyVlanBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyVlanBtn_actionPerformed(e);
    }
}
