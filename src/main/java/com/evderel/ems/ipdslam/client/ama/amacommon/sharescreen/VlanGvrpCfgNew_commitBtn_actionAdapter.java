/*
 * Routes each action event it receives to commitBtn_actionPerformed on the VlanGvrpMgmt given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanGvrpCfgNew_commitBtn_actionAdapter implements ActionListener {
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_commitBtn_actionAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
