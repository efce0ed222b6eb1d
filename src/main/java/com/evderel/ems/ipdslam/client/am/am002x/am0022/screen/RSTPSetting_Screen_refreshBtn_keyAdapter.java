/*
 * Extends KeyAdapter and overrides only keyReleased, sending each release event to
 * refreshBtn_keyReleased on the stored screen; key presses and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_refreshBtn_keyAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
