/*
 * Forwards key presses on the GVRP commit button to VlanGvrpMgmt.commitBtn_keyPressed, which pairs
 * with the commit action adapter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_commitBtn_keyAdapter extends
        java.awt.event.KeyAdapter {
	private VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_commitBtn_keyAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
