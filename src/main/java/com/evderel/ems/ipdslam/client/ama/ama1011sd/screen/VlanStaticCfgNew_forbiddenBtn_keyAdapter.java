/*
 * Forwards key presses to forbiddenBtn_keyPressed on the held VlanStaticMgmt, a method of its own,
 * unlike the action side, which shares one handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_forbiddenBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_forbiddenBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.forbiddenBtn_keyPressed(e);

    }

}
