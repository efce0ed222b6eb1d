/*
 * Forwards each typed key to pvidTF_keyTyped on the held VlanPortsMgmt; presses and releases fall
 * to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanPortsMgmt_pvidTF_keyAdapter extends KeyAdapter
{
    private VlanPortsMgmt adaptee;

    VlanPortsMgmt_pvidTF_keyAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.pvidTF_keyTyped(e);
    }
}
