/*
 * Forwards action events from its button to VlanMgmt.portSelectedBtn_actionPerformed, the same
 * handler the static and untagged button adapters call, so only the passed event differs between
 * them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanCfgNew_forbiddenBtn_actionAdapter implements ActionListener {
    VlanMgmt adaptee;

    VlanCfgNew_forbiddenBtn_actionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.portSelectedBtn_actionPerformed(e);
    }
}
