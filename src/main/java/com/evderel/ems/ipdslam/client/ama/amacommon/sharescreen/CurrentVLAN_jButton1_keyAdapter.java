/*
 * Sends only key-press events to jButton1_keyPressed on the stored VlanCurrentState; key releases
 * and typed keys fall to KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_jButton1_keyAdapter extends KeyAdapter {

    private VlanCurrentState adaptee;

    CurrentVLAN_jButton1_keyAdapter(VlanCurrentState adapt) {
        this.adaptee = adapt;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }

}
