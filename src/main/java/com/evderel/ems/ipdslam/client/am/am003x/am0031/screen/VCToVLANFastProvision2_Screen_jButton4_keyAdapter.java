/*
 * Key adapter that passes each key release to jButton4_keyReleased on the
 * VCToVLANFastProvision2_Screen given to its constructor; other key events reach KeyAdapter's
 * empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of jButton4 to VCToVLANFastProvision2_Screen.
 */
class VCToVLANFastProvision2_Screen_jButton4_keyAdapter extends java.awt.event.KeyAdapter {
    private VCToVLANFastProvision2_Screen adaptee;

    VCToVLANFastProvision2_Screen_jButton4_keyAdapter(VCToVLANFastProvision2_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton4_keyReleased(e);
    }
}
