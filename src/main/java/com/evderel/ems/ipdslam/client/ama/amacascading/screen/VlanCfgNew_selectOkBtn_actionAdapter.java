/*
 * Passes each action event unchanged to VlanMgmt.selectOkBtn_actionPerformed, keeping only the
 * VlanMgmt reference supplied to its constructor as state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_selectOkBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_selectOkBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.selectOkBtn_actionPerformed(e);
    }
}
