/*
 * Routes each action event it receives to detailsBtn_actionPerformed on the VlanStaticMgmt given
 * at construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticCfgNew_detailsBtn_actionAdapter implements ActionListener {
    VlanStaticMgmt adaptee;

    VlanStaticCfgNew_detailsBtn_actionAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.detailsBtn_actionPerformed(e);
    }
}
