/*
 * Sends action events to the shared VlanMgmt.portSelectedBtn_actionPerformed handler, so only the
 * passed event differs from the static and forbidden button adapters' calls.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_untaggedBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_untaggedBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.portSelectedBtn_actionPerformed(e);
    }
}
