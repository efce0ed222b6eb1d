/*
 * Forwards each action event to jButton5_actionPerformed on the VCToVLANFastProvisionList given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvisionList_jButton5_actionAdapter implements ActionListener {
    VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton5_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // The event is handed on unchanged, so the handler sees its original source.
        adaptee.jButton5_actionPerformed(e);
    }
}
