/*
 * Routes each action event it receives to cfgCancelBtn_actionPerformed on the VlanStaticMgmt given
 * at construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_cfgCancelBtn_actionAdapter implements ActionListener {
    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_cfgCancelBtn_actionAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cfgCancelBtn_actionPerformed(e);
    }
}
