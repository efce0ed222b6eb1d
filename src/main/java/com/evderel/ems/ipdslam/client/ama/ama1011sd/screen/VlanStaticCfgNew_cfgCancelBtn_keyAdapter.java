/*
 * Sends key-press events to cfgCancelBtn_keyPressed on the held VlanStaticMgmt; typed and released
 * keys are ignored through KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgCancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private VlanStaticMgmt adaptee;

    VlanStaticCfgNew_cfgCancelBtn_keyAdapter(VlanStaticMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void keyPressed(KeyEvent e) {
        adaptee.cfgCancelBtn_keyPressed(e);

    }

}
