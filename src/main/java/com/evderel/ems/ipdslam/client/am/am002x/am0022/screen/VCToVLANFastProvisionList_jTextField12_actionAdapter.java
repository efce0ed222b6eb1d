/*
 * Forwards each action event to jTextField12_actionPerformed on the VCToVLANFastProvisionList
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCToVLANFastProvisionList_jTextField12_actionAdapter implements ActionListener {
    private VCToVLANFastProvisionList adaptee;
    
    VCToVLANFastProvisionList_jTextField12_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, with its source and command string intact.
        adaptee.jTextField12_actionPerformed(e);
    }
}
