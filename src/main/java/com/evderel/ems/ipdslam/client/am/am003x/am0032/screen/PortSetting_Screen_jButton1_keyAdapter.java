/*
 * Passes each key-release event to PortSetting_Screen.jButton1_keyReleased; other key callbacks
 * stay as KeyAdapter's inherited no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton1_keyAdapter extends KeyAdapter {
    PortSetting_Screen adaptee;

    PortSetting_Screen_jButton1_keyAdapter(PortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
