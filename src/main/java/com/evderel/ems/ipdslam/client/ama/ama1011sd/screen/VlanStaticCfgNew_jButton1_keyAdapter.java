/*
 * Forwards key presses to jButton1_keyPressed on the held VlanStaticMgmt; typed and released keys
 * keep KeyAdapter's empty handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_jButton1_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_jButton1_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.jButton1_keyPressed(e);

    }

}
