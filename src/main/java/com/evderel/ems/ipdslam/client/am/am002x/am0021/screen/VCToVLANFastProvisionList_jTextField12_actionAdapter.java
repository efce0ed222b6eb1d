/*
 * Hands each action event to the list's jTextField12_actionPerformed method unchanged, keeping
 * only the private list reference set once by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class VCToVLANFastProvisionList_jTextField12_actionAdapter implements
        java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jTextField12_actionAdapter(
            VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jTextField12_actionPerformed(e);
    }
}
