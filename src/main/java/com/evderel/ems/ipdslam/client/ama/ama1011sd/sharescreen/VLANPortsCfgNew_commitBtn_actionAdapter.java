/*
 * Passes every action event it receives straight to commitBtn_actionPerformed on the VlanPortsMgmt
 * given at construction, so all commit handling lives there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_commitBtn_actionAdapter implements
        java.awt.event.ActionListener {
	VlanPortsMgmt adaptee;

    VLANPortsCfgNew_commitBtn_actionAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
