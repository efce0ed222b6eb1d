/*
 * Hands each key press, unchanged, to refreshBtn_keyPressed on the VlanCurrentState given at
 * construction; key releases and typed-key events are inherited no-ops from KeyAdapter.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_refreshBtn_keyAdapter extends KeyAdapter {

    private VlanCurrentState adaptee;

    CurrentVLAN_refreshBtn_keyAdapter(VlanCurrentState adapt) {
        this.adaptee = adapt;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }

}
