/*
 * Action listener for jButton3. It stores its target screen at construction and passes every
 * action event unchanged to jButton3_actionPerformed on that screen, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jButton3 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton3_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton3_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}
