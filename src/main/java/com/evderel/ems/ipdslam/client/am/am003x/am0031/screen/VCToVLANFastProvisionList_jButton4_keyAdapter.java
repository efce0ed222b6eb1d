/*
 * Key listener for jButton4. It keeps only the screen given at construction and hands every key
 * release, unchanged, to that screen's jButton4_keyReleased.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton4 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton4_keyAdapter extends java.awt.event.KeyAdapter {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton4_keyAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton4_keyReleased(e);
    }
}
