/*
 * Forwards key releases on the Submit button to the screen, which turns Enter into a click while
 * the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ARPProxySetting_Screen_submitBtn_keyAdapter extends KeyAdapter {

    ARPProxySetting_Screen adaptee;

    ARPProxySetting_Screen_submitBtn_keyAdapter(ARPProxySetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
