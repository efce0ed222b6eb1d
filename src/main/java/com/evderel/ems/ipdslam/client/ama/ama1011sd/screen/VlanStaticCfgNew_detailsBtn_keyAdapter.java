/*
 * Forwards key presses to detailsBtn_keyPressed on the held VlanStaticMgmt; typed and released
 * keys are left to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_detailsBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_detailsBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
    	adaptee.detailsBtn_keyPressed(e);

    }

}
