/*
 * Delegates action events to VlanStaticMgmt.modifyVlanBtn_actionPerformed, the same handler that
 * VlanStaticCfgNew_modifyVlanBtn_actionAdapter reaches.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_modifyVlanBtn_actionAdapter implements ActionListener {
    private VlanStaticMgmt adaptee;

    VlanStaticMgmt_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyVlanBtn_actionPerformed(e);
    }
}
