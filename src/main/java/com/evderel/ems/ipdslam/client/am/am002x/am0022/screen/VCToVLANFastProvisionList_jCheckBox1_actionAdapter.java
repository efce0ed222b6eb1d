/*
 * Forwards each action event to jCheckBox1_actionPerformed on the VCToVLANFastProvisionList given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvisionList_jCheckBox1_actionAdapter implements ActionListener {
    VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jCheckBox1_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // The event is handed on unchanged, so the handler sees its original source.
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
