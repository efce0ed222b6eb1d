/*
 * Forwards action events to VlanMgmt.portSelectedBtn_actionPerformed rather than a static-specific
 * method, sharing that handler with the forbidden and untagged button adapters.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_staticBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_staticBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.portSelectedBtn_actionPerformed(e);
    }
}
