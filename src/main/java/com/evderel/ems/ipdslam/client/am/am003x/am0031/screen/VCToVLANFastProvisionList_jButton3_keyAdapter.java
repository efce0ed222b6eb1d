/*
 * Key listener for jButton3. It keeps only the screen given at construction and hands every key
 * release, unchanged, to that screen's jButton3_keyReleased.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton3 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton3_keyAdapter extends java.awt.event.KeyAdapter {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton3_keyAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton3_keyReleased(e);
    }
}
