/*
 * Forwards each typed-key event to pvidTF_keyTyped on the VlanPortsMgmt given at construction;
 * pressed and released keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanPortsMgmt_pvidTF_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanPortsMgmt adaptee;

    VlanPortsMgmt_pvidTF_keyAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyTyped(KeyEvent e) {
        adaptee.pvidTF_keyTyped(e);

    }

}
