/*
 * Relays key-release events to the screen's submitBtn_keyReleased method, so the screen keeps the
 * handling logic and this class only forwards.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPBroadcastSetting_Screen_submitBtn_keyAdapter extends KeyAdapter {

    DHCPBroadcastSetting_Screen adaptee;
    
    DHCPBroadcastSetting_Screen_submitBtn_keyAdapter(DHCPBroadcastSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key release is overridden; key press and key typed fall to KeyAdapter's empty defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
