/*
 * Action listener for jCheckBox1. Each action event from the box goes unchanged to
 * jCheckBox1_actionPerformed on the screen given at construction, and the listener keeps no other
 * state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jCheckBox1 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jCheckBox1_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jCheckBox1_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
