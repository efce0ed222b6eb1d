/*
 * Forwards key releases on the refresh button to PortTrunkPortPM_Screen.refreshBtn_keyReleased;
 * other key events use KeyAdapter's empty defaults and so do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortTrunkPortPM_Screen_refreshBtn_keyAdapter extends KeyAdapter{
    PortTrunkPortPM_Screen adaptee;

    PortTrunkPortPM_Screen_refreshBtn_keyAdapter(PortTrunkPortPM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
