/*
 * Relays each ActionEvent to VlanMgmt.cfgOkBtn_actionPerformed, passing the event unchanged to the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanCfgNew_cfgOkBtn_actionAdapter implements java.awt.event.ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_cfgOkBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cfgOkBtn_actionPerformed(e);
    }
}
