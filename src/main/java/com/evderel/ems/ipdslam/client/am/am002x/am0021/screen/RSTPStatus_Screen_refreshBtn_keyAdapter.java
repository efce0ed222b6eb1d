/*
 * Forwards key releases on the refresh button to RSTPStatus_Screen.refreshBtn_keyReleased; presses
 * and typed keys reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPStatus_Screen_refreshBtn_keyAdapter extends KeyAdapter{
    RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_refreshBtn_keyAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
