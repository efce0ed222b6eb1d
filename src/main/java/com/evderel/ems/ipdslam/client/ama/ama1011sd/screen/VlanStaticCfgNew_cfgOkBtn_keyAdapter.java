/*
 * Forwards key presses to cfgOkBtn_keyPressed on the held VlanStaticMgmt; typed and released keys
 * keep KeyAdapter's empty handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_cfgOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.cfgOkBtn_keyPressed(e);

    }

}
