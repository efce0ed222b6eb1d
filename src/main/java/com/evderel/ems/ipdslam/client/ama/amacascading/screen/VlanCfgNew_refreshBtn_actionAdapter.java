/*
 * Passes each action event unchanged to VlanMgmt.refreshBtn_actionPerformed, calling the VlanMgmt
 * target that was supplied through the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_refreshBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_refreshBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
