/*
 * Delegates action events to VlanStaticMgmt.addVlanBtn_actionPerformed on the instance given at
 * construction. The listener adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_addVlanBtn_actionAdapter implements ActionListener {
    private VlanStaticMgmt adaptee;

    VlanStaticMgmt_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addVlanBtn_actionPerformed(e);
    }
}
