/*
 * Relays each action event of the text field, which Swing fires when Enter is pressed in it,
 * unchanged to jTextField12_actionPerformed on the VCToVLANFastProvisionList given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of jTextField12 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jTextField12_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jTextField12_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jTextField12_actionPerformed(e);
    }
}
