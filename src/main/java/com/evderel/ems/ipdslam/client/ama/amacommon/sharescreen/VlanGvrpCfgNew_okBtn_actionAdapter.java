/*
 * Routes each action event it receives to okBtn_actionPerformed on the VlanGvrpMgmt given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_okBtn_actionAdapter implements ActionListener {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_okBtn_actionAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
