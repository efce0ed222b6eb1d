/*
 * Forwards key releases on the Refresh button to the screen, which turns Enter into a click while
 * the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ARPProxySetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {

    ARPProxySetting_Screen adaptee;

    ARPProxySetting_Screen_refreshBtn_keyAdapter(ARPProxySetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
