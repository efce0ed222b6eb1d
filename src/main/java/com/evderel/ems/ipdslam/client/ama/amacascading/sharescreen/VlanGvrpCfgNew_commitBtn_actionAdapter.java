/*
 * Sends action events from the GVRP commit button to VlanGvrpMgmt.commitBtn_actionPerformed, so
 * the management class holds the commit handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_commitBtn_actionAdapter implements
        java.awt.event.ActionListener {
	VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_commitBtn_actionAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
