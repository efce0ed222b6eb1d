/*
 * Forwards each key press to commitBtn_keyPressed on the held VlanGvrpMgmt; key releases and typed
 * keys fall to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_commitBtn_keyAdapter extends KeyAdapter
{
    private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_commitBtn_keyAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
