/*
 * Action listener for jButton5. It stores its target screen at construction and passes every
 * action event unchanged to jButton5_actionPerformed on that screen, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jButton5 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton5_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton5_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jButton5_actionPerformed(e);
    }
}
