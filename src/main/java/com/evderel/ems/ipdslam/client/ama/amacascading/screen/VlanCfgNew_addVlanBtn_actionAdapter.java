/*
 * Relays each ActionEvent to VlanMgmt.addVlanBtn_actionPerformed, passing the event unchanged to
 * the management screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanCfgNew_addVlanBtn_actionAdapter implements java.awt.event.ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_addVlanBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addVlanBtn_actionPerformed(e);
    }
}
