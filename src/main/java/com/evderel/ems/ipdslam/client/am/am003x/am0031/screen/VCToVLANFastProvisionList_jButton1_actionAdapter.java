/*
 * Relays each action event fired by jButton1 to the screen's jButton1_actionPerformed, passing the
 * event object through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jButton1 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton1_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvisionList adaptee;

    /**
     * The screen is bound once here; a null one only fails, with a NullPointerException, when the
     * first event arrives.
     */
    VCToVLANFastProvisionList_jButton1_actionAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
