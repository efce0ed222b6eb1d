/*
 * Forwards each key press to okBtn_keyPressed on the held VlanGvrpMgmt; key releases and typed
 * keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_okBtn_keyAdapter extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_okBtn_keyAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.okBtn_keyPressed(e);
    }
}
