/*
 * Sends key-press events to modifyVlanBtn_keyPressed on the held VlanStaticMgmt, while typed and
 * released keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_modifyVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_modifyVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.modifyVlanBtn_keyPressed(e);

    }

}
