/*
 * Passes each action event unchanged to VlanMgmt.jButton1_actionPerformed, holding the VlanMgmt
 * target given at construction as its only state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_jButton1_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_jButton1_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
