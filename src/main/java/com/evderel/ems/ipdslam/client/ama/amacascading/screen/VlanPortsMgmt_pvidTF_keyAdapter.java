/*
 * Forwards keyTyped events, which carry the typed character, to VlanPortsMgmt.pvidTF_keyTyped;
 * pressed and released key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanPortsMgmt_pvidTF_keyAdapter extends KeyAdapter {
    private VlanPortsMgmt adaptee;

    VlanPortsMgmt_pvidTF_keyAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.pvidTF_keyTyped(e);
    }
}
