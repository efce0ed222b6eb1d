/*
 * Forwards key releases to jButton3_keyReleased on the stored list screen; presses and typed keys
 * fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VCToVLANFastProvisionList_jButton3_keyAdapter extends KeyAdapter {
    VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jButton3_keyAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        // Nothing is filtered here, so every release reaches the handler.
        adaptee.jButton3_keyReleased(e);
    }
}
