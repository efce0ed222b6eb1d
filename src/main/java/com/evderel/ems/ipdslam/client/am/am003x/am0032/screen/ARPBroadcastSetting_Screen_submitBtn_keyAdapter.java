/*
 * Passes each key-release event on the Submit button to submitBtn_keyReleased on the wrapped
 * screen; other key events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ARPBroadcastSetting_Screen_submitBtn_keyAdapter extends KeyAdapter {

    ARPBroadcastSetting_Screen adaptee;

    ARPBroadcastSetting_Screen_submitBtn_keyAdapter(ARPBroadcastSetting_Screen adaptee) {

        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {

        adaptee.submitBtn_keyReleased(e);
    }
}
