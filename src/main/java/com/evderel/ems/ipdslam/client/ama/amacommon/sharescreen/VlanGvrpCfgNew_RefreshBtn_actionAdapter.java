/*
 * Routes each action event it receives to RefreshBtn_actionPerformed on the VlanGvrpMgmt given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_RefreshBtn_actionAdapter implements ActionListener {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_RefreshBtn_actionAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.RefreshBtn_actionPerformed(e);
    }
}
