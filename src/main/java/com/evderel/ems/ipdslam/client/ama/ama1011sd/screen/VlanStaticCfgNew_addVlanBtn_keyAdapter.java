/*
 * Forwards key-press events to addVlanBtn_keyPressed on the held VlanStaticMgmt, while typed and
 * released keys keep KeyAdapter's empty default handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_addVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_addVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.addVlanBtn_keyPressed(e);

    }

}
