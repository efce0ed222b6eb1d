/*
 * Forwards key presses to selectOkBtn_keyPressed on the held VlanStaticMgmt; typed and released
 * keys keep KeyAdapter's empty default handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_selectOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_selectOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.selectOkBtn_keyPressed(e);

    }

}
