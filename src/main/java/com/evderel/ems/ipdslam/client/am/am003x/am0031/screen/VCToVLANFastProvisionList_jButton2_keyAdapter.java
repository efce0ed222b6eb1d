/*
 * Key listener for jButton2. It holds only the screen it was built with and passes every key
 * release unchanged to that screen's jButton2_keyReleased, where the handling lives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton2 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jButton2_keyAdapter extends java.awt.event.KeyAdapter {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton2_keyAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
